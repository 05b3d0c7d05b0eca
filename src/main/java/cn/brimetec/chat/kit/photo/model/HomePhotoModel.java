/*
 * Filled by Gson; pics stays null when the answer has no pics key.
 */
package cn.brimetec.chat.kit.photo.model;

import java.util.List;

/**
 * A user's pictures.
 */
public class HomePhotoModel {

    public String uid;
    public List<PrivacyPhotoModel> pics;

}
