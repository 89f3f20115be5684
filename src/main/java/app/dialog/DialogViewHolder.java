/*
 * Inflates one layout against root without attaching it, and caches findView lookups by id. A
 * missing id stores null, so it is searched again on the next call. The unchecked cast throws at
 * the caller's assignment if the type is wrong.
 */
package app.dialog;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogViewHolder {
    public View rootView;

    public SparseArray<View> viewCache = new SparseArray<>();

    public DialogViewHolder(LayoutInflater inflater, ViewGroup root, int layoutId) {
        rootView = inflater.inflate(layoutId, root, false);
    }

    public <T extends View> T findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public View getRootView() {
        return rootView;
    }
}
