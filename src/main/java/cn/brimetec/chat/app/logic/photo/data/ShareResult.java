/*
 * Holds an int type and a list of ShareUserResult entries; no logic.
 */
package cn.brimetec.chat.app.logic.photo.data;

import java.util.List;

public class ShareResult {

  public int type;
  public List<ShareUserResult> friends;


}
