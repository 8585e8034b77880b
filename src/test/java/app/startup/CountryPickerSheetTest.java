/*
 * Opens the sign-up screen with a three-country list in its intent and taps the country code to
 * open the picker as a dialog. It then filters the picker by typing into its search view and taps
 * the one row left. The check is that the code view then shows the picked country's ISO value. The
 * picker's list and search view are found through the dialog's window, not the activity.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import co.classplus.app.data.model.signups.CountryResponse;
import co.classplus.app.ui.common.signup.SignUpActivityV2;
import co.rios.aeqhq.R;
import app.homework.OpenScreens;

/** The sign-up screen's searchable country picker. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerSheetTest {
    @Rule
    public final OpenScreens screens = new OpenScreens();

    /**
     * Sets only name, ISO and flag; the flag is a fixed string that no check reads.
     */
    private static CountryResponse country(String name, String iso) {
        CountryResponse country = new CountryResponse();
        country.setCountryname(name);
        country.setCountryISO(iso);
        country.setCountryFlag("*");
        return country;
    }

    @Test
    public void searchNarrowsTheListAndATapPicksTheCountry() {
        ArrayList<CountryResponse> countries = new ArrayList<>();
        countries.add(country("India", "91"));
        countries.add(country("Indonesia", "62"));
        countries.add(country("Kenya", "254"));
        // the sign-up screen as LoginInteractor opens it, with the countries the verify answer listed
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignUpActivityV2.class)
                .putExtra("param_mobile_number_or_email", "712345678")
                .putParcelableArrayListExtra("param_country", countries);
        SignUpActivityV2 signUp = Robolectric.buildActivity(SignUpActivityV2.class, intent).setup().get();
        TextView code = signUp.findViewById(R.id.tvCountryIso);
        code.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the sheet the click just opened, so its views are looked up in that
        // dialog's decor view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        RecyclerView list = sheet.findViewById(R.id.rv_country);
        ((SearchView) sheet.findViewById(R.id.search_view)).setQuery("keny", false);
        // Filtering may finish after the query is set, so the loop idles up to 50 times until one
        // row remains. Of the three names, only Kenya contains "keny". The assertion below fails
        // if the count never drops to one.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured 480 wide and at most 800 tall and laid out by hand, so its first
        // row exists as child 0 for the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Kenya was built with "254", so the code view shows the value the tapped row carried.
        assertEquals("254", code.getText().toString());
    }
}
