/*
 * Mutable bean for one walkthrough step. Every field starts at zero or null and is filled only
 * through its setter, and each getter returns the stored value unchanged. Nothing checks that the
 * view is set or that the resource ids are valid.
 */
package sg.qi.searchapp.model;

import android.view.View;

/**
 * One walkthrough step: the view to highlight, where its bubble goes (position 1 above, 0 below;
 * gravity), its texts as string resources, and a step id.
 */
public class ShowCaseObject {
    /**
     * The view is held by a plain reference, so this step keeps the view reachable for as long as
     * the object itself is reachable.
     */
    private View view;
    private int gravity;
    private int position;
    private int title;
    private int shortDescription;
    private int longDescription;
    private int id;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(int shortDescription) {
        this.shortDescription = shortDescription;
    }

    public int getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(int longDescription) {
        this.longDescription = longDescription;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
