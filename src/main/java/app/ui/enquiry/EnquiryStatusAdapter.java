/*
 * Lists enquiry statuses as rows, each holding a name and a small coloured dot, in both the closed
 * and the dropped-down views. The names extracted in the constructor go to the superclass and
 * decide the row count. rowView looks up the EnquiryStatus at the same position to fill each row
 * from its name and colour code.
 */
package app.ui.enquiry;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ErrorLogger;

import co.classplus.app.data.model.enquiry.EnquiryStatus;
import co.classplus.app.utils.ViewUtils;
import co.rios.aeqhq.R;

import java.util.ArrayList;

public class EnquiryStatusAdapter extends ArrayAdapter<String> {

    public Context context;
    public ArrayList<EnquiryStatus> statuses;

    public EnquiryStatusAdapter(Context context, ArrayList<EnquiryStatus> statuses) {
        super(context, R.layout.item_enquiry_options, extractNames(statuses));
        this.context = context;
        this.statuses = statuses;
    }

    /**
     * Copies each name in list order. An empty list gives an adapter with no rows, and a null list
     * throws NullPointerException in the loop.
     */
    public static ArrayList<String> extractNames(ArrayList<EnquiryStatus> statuses) {
        ArrayList<String> names = new ArrayList<>();
        for (EnquiryStatus status : statuses) {
            names.add(status.getName());
        }

        return names;
    }

    public final View rowView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryStatus status = statuses.get(position);

        TextView textView = convertView.findViewById(R.id.tv_option);
        textView.setText(status.getName());

        ImageView imageView = convertView.findViewById(R.id.iv_option);

        // The icon is forced to a 15 dp square by editing its layout params and setting them back,
        // so every row's dot has the same size whatever the layout declares.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = ViewUtils.dpToPx(15);
        params.height = ViewUtils.dpToPx(15);

        imageView.setLayoutParams(params);
        imageView.setImageDrawable(ErrorLogger.getDrawable(R.drawable.shape_circle_color_primary, context));
        // Tints the circle with the status colour. Color.parseColor accepts strings such as
        // #FF0000 and throws IllegalArgumentException on text it cannot parse.
        imageView.setColorFilter(Color.parseColor(status.getColorCode()));

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }
}
