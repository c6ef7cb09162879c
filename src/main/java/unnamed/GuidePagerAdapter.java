/*
 * Feeds a ViewPager from a fixed list of views. Each page is added to the container when shown and
 * removed when dropped, and the view itself serves as the page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages through views that are already inflated, in list order.
 */
public class GuidePagerAdapter extends PagerAdapter {

    private ArrayList pages;

    public GuidePagerAdapter(ArrayList pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) pages.get(position);
        // A view can have only one parent, which is why destroyItem must remove the page before it
        // can be instantiated again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
