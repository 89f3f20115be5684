/*
 * Holds typed references to a layout with three icon views and six text views, plus a list object
 * that a subclass stores through setVipList. The constructor only copies the views it is given
 * into final fields. A subclass maps those views from the inflated layout and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.gobean.GoAppDetailVipList;
import com.valneria.gogogo.goview.GoTextView;
import com.valneria.gogogo.goview.GoImageView;

public abstract class AppDetailVipBaseBinding extends ViewDataBinding {
    /**
     * Assigned only by a subclass's setVipList, so it stays null until that is called.
     */
    public GoAppDetailVipList vipList;
    @NonNull
    public final GoImageView levelIconOne;
    @NonNull
    public final GoImageView levelIconTwo;
    @NonNull
    public final GoImageView levelIconThree;
    @NonNull
    public final GoTextView tvAppActual;
    @NonNull
    public final GoTextView tvAppAmount;
    @NonNull
    public final GoTextView tvAppBtn;
    @NonNull
    public final GoTextView tvAppInterest;
    @NonNull
    public final TextView tvAppLevel;
    @NonNull
    public final GoTextView tvAppTerm;

    public AppDetailVipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, GoImageView levelIconOne, GoImageView levelIconTwo, GoImageView levelIconThree, GoTextView tvAppActual, GoTextView tvAppAmount, GoTextView tvAppBtn, GoTextView tvAppInterest, TextView tvAppLevel, GoTextView tvAppTerm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelIconOne = levelIconOne;
        this.levelIconTwo = levelIconTwo;
        this.levelIconThree = levelIconThree;
        this.tvAppActual = tvAppActual;
        this.tvAppAmount = tvAppAmount;
        this.tvAppBtn = tvAppBtn;
        this.tvAppInterest = tvAppInterest;
        this.tvAppLevel = tvAppLevel;
        this.tvAppTerm = tvAppTerm;
    }

    /**
     * Abstract so that each concrete binding decides whether storing the list should also schedule
     * a rebind.
     */
    public abstract void setVipList(GoAppDetailVipList vipList);

}
