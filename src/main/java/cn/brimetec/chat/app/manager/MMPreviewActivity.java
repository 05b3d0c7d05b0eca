/*
 * Builds its only view in code, an ImageView that fills the window, and lets Glide load the url
 * extra into it, with the default avatar shown until the image arrives.
 */
package cn.brimetec.chat.app.manager;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wjsm.chat.coca.R;

/**
 * Shows the image at the "url" extra full screen.
 */
public class MMPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(R.mipmap.avatar_def).into(imageView);
    }
}
