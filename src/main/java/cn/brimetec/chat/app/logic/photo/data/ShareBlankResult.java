/*
 * Plain data holder with public img, msg and btn fields; no behavior.
 */
package cn.brimetec.chat.app.logic.photo.data;

public class ShareBlankResult {

  public String img;
  public String msg;
  public int btn;

}
