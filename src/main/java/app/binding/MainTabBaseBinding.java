/*
 * Holds typed references to a layout with a bottom bar, three tab containers, two icons, a notice
 * text, a pager, a frame and a plain view. It also keeps the tab selection listener. The
 * constructor only stores the views; the subclass decides the click wiring and implements
 * setTabListener.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.goactivity.gomain.GoMainActView;
import com.valneria.gogogo.goview.GoViewPage;

public abstract class MainTabBaseBinding extends ViewDataBinding {
    /**
     * Null until setTabListener is called; while it is null, tab clicks in the subclass are
     * ignored.
     */
    public GoMainActView.TabSelectListener tabListener;
    @NonNull
    public final LinearLayoutCompat bottomBar;
    @NonNull
    public final FrameLayout goBonus;
    @NonNull
    public final LinearLayout imageTab;
    @NonNull
    public final ImageView imageListIcon;
    @NonNull
    public final ImageView imageOrderIcon;
    @NonNull
    public final LinearLayout orderTab;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final LinearLayout bonusTab;
    @NonNull
    public final GoViewPage viewPage;
    @NonNull
    public final View view;

    /**
     * Views are stored exactly as passed. The subclass must supply them in this parameter order,
     * which differs from its slot order.
     */
    public MainTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat bottomBar, FrameLayout goBonus, LinearLayout imageTab, ImageView imageListIcon, ImageView imageOrderIcon, LinearLayout orderTab, TextView noticeText, LinearLayout bonusTab, GoViewPage viewPage, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.goBonus = goBonus;
        this.imageTab = imageTab;
        this.imageListIcon = imageListIcon;
        this.imageOrderIcon = imageOrderIcon;
        this.orderTab = orderTab;
        this.noticeText = noticeText;
        this.bonusTab = bonusTab;
        this.viewPage = viewPage;
        this.view = view;
    }

    public abstract void setTabListener(GoMainActView.TabSelectListener tabListener);


}
