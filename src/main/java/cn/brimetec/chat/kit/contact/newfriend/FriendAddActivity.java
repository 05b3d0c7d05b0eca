/*
 * Shows the profile of a user found by a search and lets the viewer go on to send a friend
 * request. beforeViews reads the user and the search type from the launching Intent. afterViews
 * closes the screen when no user was passed and otherwise fills the views. The add button passes
 * both values unchanged to InviteFriendActivity.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.app.manager.AppActivityManager;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.utils.StringUtils;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wjsm.chat.coca.R;

public class FriendAddActivity extends WfcBaseActivity {

    //邀请申请的用户信息
    private UserInfo userInfo;
    //用户搜索的类型（手机号，用户名...）
    private int searchType;

    @BindView(R.id.black_user_icon)
    ImageView ivUserIcon;

    @BindView(R.id.black_user_nickename)
    TextView tvUserName;

    @BindView(R.id.black_user_number)
    TextView tvUserNumber;

    @BindView(R.id.black_user_location)
    TextView tvAddress;

    @BindView(R.id.black_user_slogan)
    TextView tvSlogan;

    @OnClick(R.id.btn_add_friend)
    void onAddFriendClick() {
        // The extra keys match the ones read in beforeViews, so the invite screen receives the
        // same user and search type this screen was started with.
        Intent intent = new Intent(this, InviteFriendActivity.class);
        intent.putExtra("userInfo", userInfo);
        intent.putExtra("searchType", searchType);
        startActivity(intent);
    }

    @OnClick(R.id.black_user_icon)
    void onUserIconClick() {
        // 预览用户头像
        AppActivityManager.toMMPreviewActivity(this, userInfo.portrait, "");
    }

    private void setUserInfo() {
        // RoundedCorners takes its radius in pixels, so the avatar gets 10 px corners whatever the
        // screen density.
        Glide.with(this)
                .load(userInfo.portrait)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.avatar_def)
                        .centerCrop()
                        .transform(new RoundedCorners(10)))
                .into(ivUserIcon);
        tvUserName.setText(userInfo.displayName);
        tvUserNumber.setText("聊天号：".concat(userInfo.name));
        // The address and slogan rows are set to GONE when empty, so they take no space. For
        // example, a display address of "X" becomes the text "地区：X".
        String address = UIUtils.getDisplayAddress(userInfo.address);
        if (StringUtils.isEmpty(address)) {
            tvAddress.setVisibility(View.GONE);
        } else {
            tvAddress.setText("地区：".concat(address));
        }
        if (StringUtils.isEmpty(userInfo.extra)) {
            tvSlogan.setVisibility(View.GONE);
        } else {
            tvSlogan.setText(userInfo.extra);
        }
    }


    @Override
    protected int contentLayout() {
        return R.layout.contact_friend_add_activity;
    }

    @Override
    protected void afterViews() {
        setHeaderTitle("添加好友");
        // Without a user there is nothing to show; finish plus return keeps setUserInfo from
        // dereferencing null.
        if (userInfo == null) {
            finish();
            return;
        }
        setUserInfo();
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        userInfo = getIntent().getParcelableExtra("userInfo");
        // Falls back to 1 when the caller sent no searchType.
        searchType = getIntent().getIntExtra("searchType", 1);
    }
}
