/*
 * id identifies the stored picture and is what deleteImgs takes; picid is the value the picture
 * was added under.
 */
package cn.brimetec.chat.kit.photo.model;

/**
 * One stored picture: its id and the fields it was added with (PicAddRequest).
 */
public class PrivacyPhotoModel {

    public String id;
    public String uid;
    public String picid;
    public int type;
    public String url;

}
