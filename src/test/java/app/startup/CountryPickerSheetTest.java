package app.startup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import co.classplus.app.data.model.signups.CountryResponse;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.rios.aeqhq.R;
import signup.sheets.CountryPickerSheet;

/** Issue 6, job 6: the sign-up screen's searchable country picker. */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerSheetTest {

    private static CountryResponse country(String name, String iso) {
        CountryResponse country = new CountryResponse();
        country.setCountryname(name);
        country.setCountryISO(iso);
        country.setCountryFlag("*");
        return country;
    }

    @Test
    public void searchNarrowsTheListAndATapPicksTheCountry() {
        LoginLandingActivity activity = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        ArrayList<CountryResponse> countries = new ArrayList<>();
        countries.add(country("India", "91"));
        countries.add(country("Indonesia", "62"));
        countries.add(country("Kenya", "254"));
        AtomicReference<CountryResponse> picked = new AtomicReference<>();
        CountryPickerSheet sheet = new CountryPickerSheet(activity, countries.get(0), countries, picked::set);
        sheet.setupView();
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.findViewById(R.id.rv_country);
        ((SearchView) sheet.findViewById(R.id.search_view)).setQuery("keny", false);
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();

        assertEquals("Kenya", picked.get().getCountryname());
    }
}
