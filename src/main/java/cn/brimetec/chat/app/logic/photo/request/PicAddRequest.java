/*
 * Request entry whose public fields Gson serializes by name; PhotoService.addQiniuImgUrlToUser
 * sends a list of them as "pics".
 */
package cn.brimetec.chat.app.logic.photo.request;

public class PicAddRequest {

    public String uid;
    public String picid;
    public int type;
    public String url;

    public PicAddRequest(String uid, String picid, int type, String url) {
        this.uid = uid;
        this.picid = picid;
        this.type = type;
        this.url = url;
    }
}
