/*
 * Holds the view for the purchased-courses screen; it issues no requests.
 */
package presenter;

import contract.CourseBuyedView;

/**
 * 已购课程
 */
public class CourseBuyedPresenter {
    private final CourseBuyedView view;

    public CourseBuyedPresenter(CourseBuyedView view) {
        this.view = view;
    }
}
