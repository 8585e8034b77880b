package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.misc.BlockDialogListener;
import app.callbacks.misc.TextCallback;
import co.classplus.app.data.model.CustomImageWithTwoCTADialogModel;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.rios.aeqhq.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** The shared dialogs, shown from a screen the way the app's fragments show them. */
@RunWith(RobolectricTestRunner.class)
public class SharedDialogsTest {
    private FragmentActivity activity;
    private final List<String> events = new ArrayList<>();
    /** Records a confirm/cancel dialog's answers in events. */
    private final BlockDialogListener recorder = new BlockDialogListener() {
        @Override
        public void onCancel() {
            events.add("cancel");
        }

        @Override
        public void onConfirm() {
            events.add("confirm");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogShowsItsTextsAndReportsTheChosenOption() {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("No", "Yes", "Delete this video?", null);
        dialog.setListener(recorder);
        dialog.show(activity.getSupportFragmentManager(), "DD");
        idle();

        Dialog shown = dialog.getDialog();
        assertEquals("Delete this video?", ((TextView) shown.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.tv_detail).getVisibility());
        assertEquals("Yes", ((TextView) shown.findViewById(R.id.b_option_right)).getText().toString());
        shown.findViewById(R.id.b_option_right).performClick();
        shown.findViewById(R.id.b_option_left).performClick();
        assertEquals(List.of("confirm", "cancel"), events);
    }

    @Test
    public void inputDialogHandsBackTheTypedText() {
        InputDialogFragment dialog = InputDialogFragment.newInstance("Rename", "Cancel", "Save", "Name", false, "Notes");
        dialog.setListener(new TextCallback() {
            @Override
            public void onMessageChanged(String text) {
                events.add("save:" + text);
            }

            @Override
            public void onTitleChanged(String text) {
                events.add("cancel:" + text);
            }
        });
        dialog.show(activity.getSupportFragmentManager(), InputDialogFragment.TAG);
        idle();

        Dialog shown = dialog.getDialog();
        EditText input = shown.findViewById(R.id.et_input);
        assertEquals("Notes", input.getText().toString());
        input.setText("Week 1 notes");
        shown.findViewById(R.id.b_option_right).performClick();
        assertEquals(List.of("save:Week 1 notes"), events);
    }

    @Test
    public void dateAndTimePickersReportThePickedValues() {
        DatePickerDialogFragment date = new DatePickerDialogFragment();
        date.setDate(2024, 4, 17);
        date.setListener((year, month, day) -> events.add(year + "-" + month + "-" + day));
        date.show(activity.getSupportFragmentManager(), DatePickerDialogFragment.TAG);
        idle();
        DatePicker picker = date.getDialog().findViewById(R.id.datePickerDialog);
        picker.updateDate(2024, 5, 2);
        date.getDialog().findViewById(R.id.datePickerDialogOk).performClick();
        idle();

        TimePickerDialogFragment time = new TimePickerDialogFragment();
        time.setInitialTime(9, 30, true);
        time.setListener((hour, minute) -> events.add(hour + ":" + minute));
        time.show(activity.getSupportFragmentManager(), TimePickerDialogFragment.TAG);
        idle();
        TimePicker clock = time.getDialog().findViewById(R.id.timePickerDialog);
        clock.setHour(16);
        time.getDialog().findViewById(R.id.timePickerDialogOk).performClick();
        idle();

        assertEquals(List.of("2024-5-2", "16:30"), events);
        assertFalse(time.isAdded());
    }

    @Test
    public void imageMessageDialogShowsItsTextsAndCloses() {
        ImageMessageDialog dialog = new ImageMessageDialog(activity, R.drawable.ic_info_blue, "Test saved",
                "Students can now attempt it", "Done", () -> events.add("done"), true);
        dialog.show();
        idle();
        assertEquals("Test saved", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.btn_done).performClick();
        assertEquals(List.of("done"), events);
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void confirmDialogHidesAnEmptyDetailAndConfirms() {
        ConfirmDialogFragment dialog = ConfirmDialogFragment.Companion.newInstance("No, cancel", "Yes, block",
                "Block this user?", "");
        dialog.setListener(recorder);
        dialog.show(activity.getSupportFragmentManager(), "TAG_CONFIRMATION_DIALOG");
        idle();
        View view = dialog.requireView();
        assertEquals("Block this user?", ((TextView) view.findViewById(R.id.tvMessage)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.tvDetail).getVisibility());
        view.findViewById(R.id.bOptionRight).performClick();
        assertEquals(List.of("confirm"), events);
    }

    @Test
    public void htmlAndInfoDialogsShowTheirTexts() {
        HtmlMessageDialog html = new HtmlMessageDialog(activity, 3, R.drawable.ic_info_blue, "Offline download",
                "Saved to <b>this phone</b>", "Got it", new HtmlMessageDialog.DialogListener() {
                    @Override
                    public void onConfirmed(int index) {
                        events.add("confirmed:" + index);
                    }

                    @Override
                    public void onCancelled(int index) {
                        events.add("cancelled:" + index);
                    }
                }, false, "", true, "", false);
        html.show();
        idle();
        assertEquals("Saved to this phone", ((TextView) html.findViewById(R.id.tv_dialog_description)).getText().toString());
        assertEquals(View.GONE, html.findViewById(R.id.tv_no).getVisibility());
        html.findViewById(R.id.tv_done).performClick();
        assertEquals(List.of("confirmed:3"), events);

        InfoDialog info = new InfoDialog(activity, "Trouble logging in?", "Ask your tutor for the code");
        info.show();
        idle();
        assertEquals("Trouble logging in?", ((TextView) info.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Ask your tutor for the code", ((TextView) info.findViewById(R.id.tvDescriptionMessage)).getText().toString());
        info.findViewById(R.id.btnOkay).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void twoButtonImageDialogShowsItsModel() {
        CustomImageWithTwoCTADialogModel model = new CustomImageWithTwoCTADialogModel("Go live now?",
                R.drawable.ic_info_blue, "Students will be notified",
                new CustomImageWithTwoCTADialogModel.CtaModel("Go live", null, null, null, true),
                new CustomImageWithTwoCTADialogModel.CtaModel("Later", null, null, null, false));
        CustomImageCtaDialog dialog = new CustomImageCtaDialog(activity, model, new CustomImageCtaDialog.CtaListener() {
            @Override
            public void onConfirmed() {
                events.add("go");
            }

            @Override
            public void onCancelled() {
                events.add("later");
            }
        });
        dialog.show();
        idle();
        assertEquals("Go live now?", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.secondaryCTA).getVisibility());
        dialog.findViewById(R.id.primaryCTA).performClick();
        assertEquals(List.of("go"), events);
    }

    @Test
    public void imageDialogOpensTheLinkItCarries() {
        DeeplinkModel banner = new DeeplinkModel();
        banner.setScreen("SCREEN_IMAGE");
        banner.setParamTwo("SCREEN_COURSE,42");
        ImageDialog dialog = new ImageDialog(activity, banner);
        dialog.show();
        idle();
        dialog.findViewById(R.id.iv_dialog).performClick();

        android.content.Intent opened = shadowOf(activity).getNextStartedActivity();
        DeeplinkModel link = new com.google.gson.Gson().fromJson(
                opened.getStringExtra(app.util.DeeplinkNavigator.PARAM_DEEPLINK), DeeplinkModel.class);
        assertEquals("SCREEN_COURSE", link.getScreen());
        assertEquals("42", link.getParamOne());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingTheDownloadClosesItWithoutCompleting() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            server.answer("GET", "videos/intro.mp4", "video bytes");
            DownloadDialog dialog = DownloadDialog.Companion.create(activity, "intro.mp4", server.url() + "videos/intro.mp4",
                    new DownloadDialog.DownloadListener() {
                        @Override
                        public void onCancel() {
                            events.add("cancel");
                        }

                        @Override
                        public void onError(String message, int errorCode) {
                            events.add("error:" + message);
                        }

                        @Override
                        public void onComplete(File file) {
                            events.add("saved:" + file.getName());
                        }
                    });
            dialog.show();
            dialog.findViewById(R.id.tvCancel).performClick();
            Thread.sleep(300);
            idle();
            assertEquals(List.of("cancel"), events);
            assertFalse(dialog.isShowing());
        } finally {
            server.stop();
        }
    }
}
