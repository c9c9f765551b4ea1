/*
 * Implements an action mode whose title, subtitle and custom view are shown in an
 * ActionBarContextView, with a MenuBuilder created in the constructor from that view's context.
 * Title and subtitle getters and setters pass straight through to the view, and the resource-id
 * overloads first resolve the string with the stored context. Menu item clicks and prepare
 * requests go to the ActionModeBase.Callback, and finish reports destruction to that callback
 * once.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/*
    Name        :  SupportActionModeImpl
    Support ActionMode Implementation shown in an ActionBarContextView
 */
public final class SupportActionModeImpl extends ActionModeBase implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView actionBarView;
    public ActionModeBase.Callback callback;
    public MenuBuilder menu;
    public boolean finished;
    public WeakReference<View> customViewRef;

    @Override
    public boolean isTitleOptional() {
        return this.actionBarView.I;
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // The hint is recorded on the base class and pushed to the view, but isTitleOptional reads
        // the value back from the view rather than from this field.
        this.titleOptionalHint = titleOptional;
        this.actionBarView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Every item click on the menu is handed to the callback, and its return value tells the
        // menu whether the click was handled.
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-runs the callback's onPrepareActionMode on the menu before the view's presenter, if
        // it has one, is called.
        this.invalidate();
        androidx.appcompat.widget.c_2 presenter = this.actionBarView.t;
        if (presenter != null) {
            presenter.o();
        }
    }

    @Override
    public void finish() {
        // The flag lets finish run only once, so a second call returns without notifying the
        // callback again; nothing here resets it.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode((ActionModeBase) this);
        }
    }

    @Override
    public View getCustomView() {
        // A local copy is used so the null check and get act on the same reference; the result is
        // null when no custom view was set or the view has been garbage collected.
        WeakReference<View> reference = this.customViewRef;
        return reference != null ? (View) reference.get() : null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call, bound to the context view's context rather than
        // the stored context.
        return new ActionModeMenuInflater(this.actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode((ActionModeBase) this, this.menu);
    }


    @Override
    public void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        WeakReference<View> reference;
        // The view is only weakly held, so this mode does not keep a replaced custom view alive;
        // passing null clears the reference.
        if (view != null) {
            reference = new WeakReference<>(view);
        } else {
            reference = null;
        }

        this.customViewRef = reference;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource ids are resolved through the context given to the constructor, not the view's
        // context.
        String subtitle = this.context.getString(resId);
        this.actionBarView.setSubtitle((CharSequence) subtitle);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        String title = this.context.getString(resId);
        this.actionBarView.setTitle((CharSequence) title);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    public SupportActionModeImpl(Context context, ActionBarContextView actionBarContextView, ActionModeBase.Callback callback) {
        this.context = context;
        this.actionBarView = actionBarContextView;
        this.callback = callback;
        MenuBuilder menuBuilder = new MenuBuilder(actionBarContextView.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        this.menu.e = (MenuBuilder.Callback) this;
    }
}
