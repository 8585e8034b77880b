/*
 * Pages through a list of drawable resource ids, showing each in its own ImageView page. getCount
 * follows the list size. instantiateItem inflates layout_view_pager_item for a position, sets the
 * id from the list and adds the page to the container. The returned view also serves as the page
 * key that isViewFromObject and destroyItem rely on.
 */
package pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import co.rios.app.R;

import pager.BasePagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter extends BasePagerAdapter {

    public Context context;
    public ArrayList<Integer> imageIds;
    public LayoutInflater inflater;

    /**
     * imageIds is stored, not copied, so edits to the caller's list change what getCount reports.
     */
    public ImagePagerAdapter(Context context, ArrayList<Integer> imageIds) {
        this.context = context;
        this.imageIds = imageIds;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.layout_view_pager_item, container, false);
        ImageView imageView = (ImageView) v.findViewById(R.id.image_view);
        imageView.setImageResource(imageIds.get(position));

        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view from the container.
        container.removeView((View) object);
        container.refreshDrawableState();
    }
}
