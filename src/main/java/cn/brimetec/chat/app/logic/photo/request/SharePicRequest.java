/*
 * Serialized by Gson as uid, picid and frienduid; PhotoService.sharePhotoAlbum builds one per
 * friend, or one with an empty frienduid.
 */
package cn.brimetec.chat.app.logic.photo.request;

public class SharePicRequest {


    public SharePicRequest(String uid, String picid, String frienduid) {
        this.uid = uid;
        this.picid = picid;
        this.frienduid = frienduid;

    }

    public String uid;
    public String picid;
    public String frienduid;


}
