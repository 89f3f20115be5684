/*
 * Binds a loan list item: the constructor maps the layout's views into an array by index and hands
 * them to LoanItemBinding, and setBean records a bean and schedules a rebind. Pending work is
 * tracked in mDirtyFlags, which is guarded by this object's lock; executeBindings takes and clears
 * it atomically, then writes the bean's name and formatted total score into goName and goScore.
 * Only those two views are ever written; the others are exposed for callers to fill themselves.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valneria.gogogo.gobean.GoIBean;
import com.gotoloan.cash.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoanItemBindingImpl extends LoanItemBinding {

  /**
   * No included layouts, so mapBindings has nothing to inflate as a child binding.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to their slot in the bindings array; slots 0 to 2 are absent because the root,
   * goName and goScore are the views this binding writes to and are located without an id entry.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each slot number here is the index the constructor reads back, for example go_amount maps to
    // 16 and bindings[16] is passed as goAmount.
    sViewsWithIds.put(R.id.ll_item_main, 3);
    sViewsWithIds.put(R.id.ll_go_time, 4);
    sViewsWithIds.put(R.id.go_hour, 5);
    sViewsWithIds.put(R.id.go_minute, 6);
    sViewsWithIds.put(R.id.go_second, 7);
    sViewsWithIds.put(R.id.ll_go_tag, 8);
    sViewsWithIds.put(R.id.go_tag_icon, 9);
    sViewsWithIds.put(R.id.go_tag_txt, 10);
    sViewsWithIds.put(R.id.go_reloan, 11);
    sViewsWithIds.put(R.id.go_image, 12);
    sViewsWithIds.put(R.id.go_star, 13);
    sViewsWithIds.put(R.id.go_open, 14);
    sViewsWithIds.put(R.id.tv_reloan, 15);
    sViewsWithIds.put(R.id.go_amount, 16);
    sViewsWithIds.put(R.id.line_interest, 17);
    sViewsWithIds.put(R.id.go_interest, 18);
    sViewsWithIds.put(R.id.ll_detail, 19);
    sViewsWithIds.put(R.id.tv_detail, 20);
    sViewsWithIds.put(R.id.tvSafeTips, 21);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

  public LoanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for 22 slots, matching the highest index used, 21, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  public LoanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the real view types in the layout; a mismatch fails here with a
    // ClassCastException while the item is being created.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (com.valneria.gogogo.goview.GoImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.valneria.gogogo.goview.GoTextView) bindings[20]
        , (android.widget.TextView) bindings[15]
        , (com.valneria.gogogo.goview.GoTextView) bindings[21]
        );
    // Clears the tags of the three views found without an id entry, so the tags are free for other
    // use once mapping is done.
    this.goName.setTag(null);
    this.goScore.setTag(null);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything pending so the first executeBindings fills the texts even before any bean
    // is set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit set, whether from invalidateAll or setBean, counts as pending work.
        if (mDirtyFlags != 0L) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Overwrites rather than ORs, leaving only bit 0x2; executeBindings tests the mask 0x3,
          // so this alone still forces both texts to be rewritten.
          mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void setBean(GoIBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 marks the bean as changed; ORing keeps any invalidate bit that is still pending.
      mDirtyFlags |= 0x1L;
    }
    // Informs property-change observers of the variable before the rebind is scheduled.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable id and stores nothing, so the bean can only reach this binding through
    // setBean.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, which fits the zero local field count passed to the
    // superclass.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setBean that runs during the view updates sets
      // a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String beanName = null;
    java.lang.String beanTotalScore = null;
    // Reading mBean once keeps the name and score from the same bean even if setBean runs
    // concurrently.
    com.valneria.gogogo.gobean.GoIBean bean = mBean;

    java.lang.String beanTotalScoreFormatOneDecimalAppUtils = null;

    // Mask 0x3 covers both the bean bit and the invalidate bit, for example flags 0x2 after
    // construction give 0x2 & 0x3 = 0x2, so the block runs.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean both strings stay null, and null is still passed to
        // AppUtils.formatOneDecimal and then to both TextViews.
        if (bean != null) {
          // read bean.name
          beanName = bean.getName();
          // read bean.totalScore
          beanTotalScore = bean.getTotalScore();
        }

        // read AppUtils.formatOneDecimal(bean.totalScore)
        beanTotalScoreFormatOneDecimalAppUtils = app.core.AppUtils.formatOneDecimal(beanTotalScore);
    }
    // Same mask as the read step, so views are only touched when their values were just
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.goName, beanName);
      TextViewBindingAdapter.setText(this.goScore, beanTotalScoreFormatOneDecimalAppUtils);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
