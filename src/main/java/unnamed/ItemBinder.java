package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes and fills the rows of a BinderAdapter.
 */
public interface ItemBinder {

    View createView(LayoutInflater inflater, int position, Object item);

    void bindView(View view, int position, Object item);
}
