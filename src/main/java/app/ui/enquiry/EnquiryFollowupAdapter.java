/*
 * Shows enquiry follow-up options as rows holding each option's name and icon, for both the closed
 * view and the dropped-down list. The superclass receives only the names, and these set the row
 * count. rowView reads the full object at the same position from statuses to fill each row, so the
 * two lists stay aligned only while statuses keeps its order and length.
 */
package app.ui.enquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ErrorLogger;

import co.classplus.app.data.model.enquiry.EnquiryFollowup;
import co.rios.aeqhq.R;

import java.util.ArrayList;

public class EnquiryFollowupAdapter extends ArrayAdapter<String> {

    public Context context;
    public ArrayList<EnquiryFollowup> statuses;

    public EnquiryFollowupAdapter(Context context, ArrayList<EnquiryFollowup> statuses) {
        super(context, R.layout.item_enquiry_options, extractNames(statuses));
        this.context = context;
        this.statuses = statuses;
    }

    public static ArrayList<String> extractNames(ArrayList<EnquiryFollowup> statuses) {
        ArrayList<String> names = new ArrayList<>();
        for (EnquiryFollowup status : statuses) {
            names.add(status.getName());
        }

        return names;
    }

    /**
     * Reuses convertView when one is given and otherwise inflates item_enquiry_options. A position
     * outside statuses makes get throw IndexOutOfBoundsException.
     */
    public final View rowView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_enquiry_options, null);
        }

        EnquiryFollowup status = statuses.get(position);

        TextView textView = convertView.findViewById(R.id.tv_option);
        textView.setText(status.getName());

        ImageView imageView = convertView.findViewById(R.id.iv_option);
        imageView.setImageDrawable(ErrorLogger.getDrawable(status.getIcon(), context));

        LinearLayout layContainer = convertView.findViewById(R.id.ll_image);

        // Row 0 hides the image container and every other row shows it. Both branches are needed
        // because a recycled view may come from a row of the other kind.
        if (position == 0) {
            layContainer.setVisibility(View.GONE);
        } else {
            layContainer.setVisibility(View.VISIBLE);
        }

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
