/*
 * Checks the hint helpers on the detail page's hint array. Hints come back in array order and wrap
 * around. The new-user check is true only before the first hint. An action the user has spoken
 * twice drops out of the rotation, and each action's hint stops after repeated use. The counters
 * live in state reached through context, so each test relies on Robolectric giving it a fresh
 * application.
 */
package sg.qi.searchapp.page.str;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sg.qi.searchapp.R;

/** Hint rotation of the detail page's hint array (say_hint_use_details_page). */
@RunWith(RobolectricTestRunner.class)
public class HintHelperTest {

    private Context context;
    private final int hints = R.array.say_hint_use_details_page;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    private String hint(int id) {
        return context.getString(id);
    }

    @Test
    public void hintsRotateInOrderAndWrapAround() {
        // True before any hint has been given; the getHint call right after flips it to false.
        assertTrue(HintHelperKt.isVoiceHintRequiredForNewUser(hints, context));
        assertEquals(hint(R.string.say_hint_next_and_previous), HintHelperKt.getHint(hints, context));
        assertFalse(HintHelperKt.isVoiceHintRequiredForNewUser(hints, context));
        assertEquals(hint(R.string.say_hint_call), HintHelperKt.getHint(hints, context));
        assertEquals(hint(R.string.say_hint_push2car), HintHelperKt.getHint(hints, context));
        assertEquals(hint(R.string.say_hint_cancel), HintHelperKt.getHint(hints, context));
        assertEquals(hint(R.string.say_hint_next_and_previous), HintHelperKt.getHint(hints, context));
        // Resource id 0 names no array, and the check returns false rather than failing.
        assertFalse(HintHelperKt.isVoiceHintRequiredForNewUser(0, context));
    }

    @Test
    public void hintOfAnActionSpokenTwiceIsSkipped() {
        // One utterance does not yet count as spoken. The second call crosses the threshold and
        // say_hint_call leaves the rotation, so next_and_previous is followed directly by
        // push2car.
        HintHelperKt.saveActionSpokenByUser(Action.call, context);
        assertFalse(HintHelperKt.hasUserSpoken(Action.call, context));
        HintHelperKt.saveActionSpokenByUser(Action.call, context);
        assertEquals(hint(R.string.say_hint_next_and_previous), HintHelperKt.getHint(hints, context));
        assertEquals(hint(R.string.say_hint_push2car), HintHelperKt.getHint(hints, context));
    }

    @Test
    public void everyHintExhaustedAfterSixUsesGivesNoHint() {
        // 24 calls are four hints times six uses each, after which every hint in this array is
        // exhausted and getHint returns an empty string.
        for (int i = 0; i < 24; i++) {
            assertFalse(HintHelperKt.getHint(hints, context).isEmpty());
        }
        assertTrue(HintHelperKt.isHintExhausted(Action.cancel, context));
        assertFalse(HintHelperKt.isHintAvailable(hints, context));
        assertEquals("", HintHelperKt.getHint(hints, context));
        // Hints that name no action never run out.
        for (int i = 0; i < 10; i++) {
            assertFalse(HintHelperKt.getHint(R.array.say_you_can_search_new, context).isEmpty());
        }
    }
}
