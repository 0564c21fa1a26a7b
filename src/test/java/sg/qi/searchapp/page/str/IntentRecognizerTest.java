/*
 * Exercises recognise, which maps a spoken phrase, the current mode and a language code to a
 * Speech with an action, a subject and display text. One table per language pairs a sample phrase
 * with the name of the Action constant it must yield. The other tests pin down precedence between
 * overlapping patterns, how subjects are derived, search-only mode and the error for an unknown
 * language. They run on the plain JVM, without a Robolectric runner.
 */
package sg.qi.searchapp.page.str;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The recogniser tables (en, ar, pt, es): one phrase of each command, and the order rules. */
public class IntentRecognizerTest {

    private static void assertCommand(String lang, String phrase, Action action, String subject) {
        // Action.unknown as the mode leaves every command open, unlike search mode, where any
        // phrase becomes a search.
        Speech speech = IntentRecognizerKt.recognise(phrase, Action.unknown, lang);
        // The message names language and phrase, so a failing row can be found among the 44
        // checked (four tables of 11).
        assertEquals(lang + ": " + phrase, action, speech.getAction());
        // null skips the subject check, as the table test does for every row.
        if (subject != null) {
            assertEquals(lang + ": " + phrase, subject, speech.getSubject());
        }
    }

    @Test
    public void eachCommandOfEachLanguageMapsToItsAction() {
        String[][] en = {{"new search", "new_search"}, {"search for pizza", "search"}, {"next", "next"},
                {"previous", "previous"}, {"call", "call"}, {"push to car", "pushtoCar"},
                {"send to all cars", "pushtoAllCars"}, {"cancel", "cancel"}, {"close", "close"},
                {"stop", "terminate"}, {"number 2", "selected_item"}};
        String[][] ar = {{"بحث جديد", "new_search"}, {"بحث عن مطعم", "search"}, {"التالي", "next"},
                {"السابق", "previous"}, {"الاتصال", "call"}, {"ارسل الموقع", "pushtoCar"},
                {"ارسل الى جميع السيارات", "pushtoAllCars"}, {"رجوع", "cancel"}, {"رفض", "close"},
                {"إيقاف", "terminate"}, {"الثاني", "selected_item"}};
        String[][] pt = {{"nova pesquisa", "new_search"}, {"pesquisar por pizza", "search"},
                {"próximo", "next"}, {"anterior", "previous"}, {"ligar", "call"},
                {"enviar para o carro", "pushtoCar"}, {"enviar para todos os carros", "pushtoAllCars"},
                {"voltar", "cancel"}, {"fechar", "close"}, {"terminar", "terminate"},
                {"segundo", "selected_item"}};
        String[][] es = {{"nueva búsqueda", "new_search"}, {"buscar pizza", "search"},
                {"siguiente", "next"}, {"anterior", "previous"}, {"llamar", "call"},
                {"enviar al auto", "pushtoCar"}, {"enviar a todos los autos", "pushtoAllCars"},
                {"volver", "cancel"}, {"cerrar", "close"}, {"parar", "terminate"},
                {"número 2", "selected_item"}};
        String[] langs = {"en", "ar", "pt", "es"};
        String[][][] tables = {en, ar, pt, es};
        for (int i = 0; i < langs.length; i++) {
            for (String[] row : tables[i]) {
                // valueOf turns the second column into the constant, so a misspelt name fails with
                // IllegalArgumentException instead of passing as a wrong match.
                assertCommand(langs[i], row[0], Action.valueOf(row[1]), null);
            }
        }
    }

    @Test
    public void allCarsPhrasesWinOverOneCarInEveryTable() {
        // "carro"/"autos" also match the one-car patterns; the all-cars entries must stand first.
        assertCommand("en", "push location to all cars", Action.pushtoAllCars, "");
        assertCommand("pt", "mande para todos os carros", Action.pushtoAllCars, "");
        assertCommand("pt", "enviar localização para todos", Action.pushtoAllCars, "");
        assertCommand("es", "empujar a todos los autos", Action.pushtoAllCars, "");
        assertCommand("es", "enviar ubicación a todos", Action.pushtoAllCars, "");
        // The one-car phrase with the same verb still yields pushtoCar, so the all-cars entries do
        // not swallow single-car commands.
        assertCommand("pt", "mande para o carro", Action.pushtoCar, "");
    }

    @Test
    public void subjectsOfNumbersSearchesAndCars() {
        // A position gives the number as subject; "last" is 100000; the word "car" keeps the phrase.
        assertCommand("en", "number 2", Action.selected_item, "2");
        assertCommand("en", "the third one", Action.selected_item, "3");
        assertCommand("en", "last", Action.selected_item, "100000");
        assertCommand("en", "my blue car", Action.selected_car, "my blue car");
        // The subject is lower-cased while the display text keeps the command word's capital:
        // "Search for Pizza Hut" gives subject "pizza hut" and display "Search for pizza hut".
        Speech search = IntentRecognizerKt.recognise("Search for Pizza Hut", Action.unknown, "en");
        assertEquals("pizza hut", search.getSubject());
        assertEquals("Search for pizza hut", search.getDisplayableText());
        // Words before the command are dropped: "bien, buscar pizza" still yields the subject
        // pizza.
        assertEquals("pizza", IntentRecognizerKt.recognise("bien, buscar pizza", Action.unknown, "es").getSubject());
    }

    @Test
    public void searchOnlyModeTakesAnyPhraseAndRejectsEmptyOrLong() {
        Speech plain = IntentRecognizerKt.recognise("cinema near me", Action.search, "en");
        // Search mode returns the whole phrase as both subject and display text.
        assertEquals(new Speech(Action.search, "cinema near me", "cinema near me"), plain);
        // In search-only mode a command word is searched for, not obeyed.
        assertEquals(Action.search, IntentRecognizerKt.recognise("next", Action.search, "en").getAction());
        // "search" with nothing after it has no subject: unknown.
        assertEquals(Action.unknown, IntentRecognizerKt.recognise("search ", Action.search, "en").getAction());
        // A 101-character phrase is rejected: unknown with an empty subject, but the phrase is
        // kept as display text.
        String longPhrase = new String(new char[101]).replace('\0', 'a');
        assertEquals(new Speech(Action.unknown, "", longPhrase),
                IntentRecognizerKt.recognise(longPhrase, Action.search, "en"));
        // Without a command the phrase stays unknown, with itself as subject.
        assertEquals(new Speech(Action.unknown, "hello there", "hello there"),
                IntentRecognizerKt.recognise("hello there", Action.unknown, "en"));
    }

    @Test(expected = RuntimeException.class)
    public void unsupportedLanguageThrows() {
        // German has no table, so recognise throws instead of returning unknown.
        IntentRecognizerKt.recognise("next", Action.unknown, "de");
    }
}
