/*
 * Public-field record of string identifiers and display details; no logic.
 */
package cn.brimetec.chat.app.logic.photo.data;

public class ShareUserResult {

  public String id;
  public String friendUid;
  public String uid;
  public String alias;
  public String displayName;
  public String portrait;

}
