/*
 * Base presenter that holds its view and a CompositeDisposable; subclasses add subscriptions, and
 * clearDisposables releases them.
 */
package app.ui.mvp;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter implements Presenter {

    public final MvpView view;
    /**
     * Once disposed, the composite disposes anything added later right away.
     */
    public final CompositeDisposable disposables;

    public BasePresenter(MvpView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
    }

    @SuppressWarnings("unchecked")
    public <TargetView extends MvpView> TargetView getView() {
        try {
            return (TargetView) view;
        } catch (ClassCastException e) {
            return null;
        }
    }

    public void clearDisposables(){
        // Cancels every subscription added so far.
        disposables.dispose();
        disposables.clear();
    }

}
