/*
 * Connects FriendAddActivity to its layout. Each annotated field is looked up by id in the source
 * view and assigned, and the avatar and the add-friend button get click listeners that call the
 * activity's handlers. The two clickable views are kept in fields so that unbind can detach their
 * listeners and drop every reference once the screen is done.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.wjsm.chat.coca.R;

public class FriendAddActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private FriendAddActivity target;

    private View view7f09007f;
    private View view7f090090;

    @UiThread
    public FriendAddActivity_ViewBinding(FriendAddActivity target) {
        // With no explicit source, lookups run against the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendAddActivity_ViewBinding(final FriendAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string names the field and the method, so a missing view can be reported
        // by name.
        view = Utils.findRequiredView(source, R.id.black_user_icon, "field 'ivUserIcon' and method 'onUserIconClick'");
        target.ivUserIcon = Utils.castView(view, R.id.black_user_icon, "field 'ivUserIcon'", ImageView.class);
        view7f09007f = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a quick double tap opens the preview or InviteFriendActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserIconClick();
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.black_user_nickename, "field 'tvUserName'", TextView.class);
        target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.black_user_number, "field 'tvUserNumber'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.black_user_location, "field 'tvAddress'", TextView.class);
        target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.black_user_slogan, "field 'tvSlogan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_friend, "method 'onAddFriendClick'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddFriendClick();
            }
        });
    }

    @Override
    public void unbind() {
        FriendAddActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvUserNumber = null;
        target.tvAddress = null;
        target.tvSlogan = null;
        // Removing the listeners matters because each anonymous listener holds target, which would
        // otherwise keep the activity reachable from its views.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;

        super.unbind();
    }
}
