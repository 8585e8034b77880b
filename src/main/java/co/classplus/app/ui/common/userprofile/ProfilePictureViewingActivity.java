package co.classplus.app.ui.common.userprofile;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import co.classplus.app.ui.base.BaseActivity;
import co.classplus.app.utils.ViewUtils;
import co.rios.aeqhq.R;

/** A profile picture shown full size under its owner's name (USER_NAME, USER_PROFILE_IMAGE). */
public class ProfilePictureViewingActivity extends BaseActivity {

    /**
     * No injection happens here; the screen only reads its two extras.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture_viewing);
        ((TextView) findViewById(R.id.tv_user_name)).setText(getIntent().getStringExtra("USER_NAME"));
        ViewUtils.loadImage((ImageView) findViewById(R.id.iv_user_image), getIntent().getStringExtra("USER_PROFILE_IMAGE"));
    }
}
