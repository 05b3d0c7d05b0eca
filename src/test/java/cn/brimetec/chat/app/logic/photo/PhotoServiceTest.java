/*
 * Tests PhotoService against the test app server, each test under a fresh random uid so that
 * pictures stored by one test do not show up in another. The helpers add pictures, read a user's
 * home pictures and read who a picture is shared with, each waiting on a Reply for its callback.
 * Together the tests cover the three ways OKHttpHelper hands on an answer: the raw string, the
 * decoded result and a server failure.
 */
package cn.brimetec.chat.app.logic.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.brimetec.chat.Reply;
import cn.brimetec.chat.app.logic.photo.data.ShareResult;
import cn.brimetec.chat.app.logic.photo.request.PicAddRequest;
import cn.brimetec.chat.kit.photo.model.HomePhotoModel;
import cn.brimetec.chat.kit.photo.model.PrivacyPhotoModel;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoServiceTest {
    private final PhotoService service = PhotoService.Instance();
    /**
     * JUnit builds a new instance for every test, so each test gets its own uid.
     */
    private final String uid = UUID.randomUUID().toString();

    @Before
    public void setUp() throws Exception {
        Reply.server();
        // The chat manager is connected as the same uid that the helpers pass explicitly.
        ChatManager.Instance().connect(uid);
    }

    /**
     * Adds all the given pictures in one call and returns the Reply once its callback has arrived.
     */
    private Reply add(PicAddRequest... pics) throws Exception {
        Reply reply = new Reply();
        service.addQiniuImgUrlToUser(Arrays.asList(pics), reply.as(PhotoService.AddUrlCallback.class));
        return reply.await();
    }

    private List<PrivacyPhotoModel> home() throws Exception {
        Reply reply = new Reply();
        service.queryHomePhoto(uid, reply.as(PhotoService.PhotoQueryCallback.class));
        return ((HomePhotoModel) reply.await().arg(0)).pics;
    }

    private ShareResult shared(String picid) throws Exception {
        Reply reply = new Reply();
        service.queryShareFriendList(uid, picid, reply.as(PhotoService.QueryShareFriendCallback.class));
        String raw = (String) reply.await().arg(0);
        // The callback receives the raw body, so the test takes result out of the envelope and
        // decodes it itself.
        return new Gson().fromJson(JsonParser.parseString(raw).getAsJsonObject().get("result"), ShareResult.class);
    }

    @Test
    public void getQiniuTokenHandsOnTheRawResponse() throws Exception {
        Reply reply = new Reply();
        service.getQiniuToken(reply.as(PhotoService.QiniuTokenCallback.class));
        // The body arrives as an unparsed string; reading code 0 from it shows that the whole
        // envelope came through.
        assertEquals(0, JsonParser.parseString((String) reply.await().arg(0)).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void addedPicturesComeBackFromQueryHomePhoto() throws Exception {
        // add returns the awaited Reply, so method shows whether the add succeeded before the
        // pictures are read back.
        assertEquals("onUiSuccess", add(new PicAddRequest(uid, "album", 1, "http://img/a.jpg")).method);
        List<PrivacyPhotoModel> pics = home();
        assertEquals(1, pics.size());
        assertEquals("http://img/a.jpg", pics.get(0).url);
        assertEquals(1, pics.get(0).type);
    }

    @Test
    public void getMyPrivacyReturnsOnePage() throws Exception {
        String picid = UUID.randomUUID().toString();
        // Three pictures share one picid, with urls 1, 2 and 3. With 2 and 2 as the paging
        // arguments, only the third is expected, as the second page of two.
        add(new PicAddRequest(uid, picid, 0, "1"), new PicAddRequest(uid, picid, 0, "2"), new PicAddRequest(uid, picid, 0, "3"));
        Reply reply = new Reply();
        service.getMyPrivacy(picid, 2, 2, reply.as(PhotoService.MyPrivacyPhotoCallback.class));
        List<?> page = (List<?>) reply.await().arg(0);
        assertEquals(1, page.size());
        assertEquals("3", ((PrivacyPhotoModel) page.get(0)).url);
    }

    @Test
    public void deleteImgsRemovesEachId() throws Exception {
        add(new PicAddRequest(uid, "p", 0, "1"), new PicAddRequest(uid, "p", 0, "2"), new PicAddRequest(uid, "p", 0, "3"));
        List<PrivacyPhotoModel> pics = home();
        Reply reply = new Reply();
        // Deleting the first and third pictures by id must leave only the one with url 2.
        service.deleteImgs(Arrays.asList(pics.get(0).id, pics.get(2).id), reply.as(PhotoService.DeleteCallback.class));
        assertEquals("onUiSuccess", reply.await().method);
        assertEquals("2", home().get(0).url);
        assertEquals(1, home().size());
    }

    @Test
    public void sharePhotoAlbumStoresOneRowPerFriend() throws Exception {
        Reply reply = new Reply();
        service.sharePhotoAlbum("img1", Arrays.asList("f1", "f2"), reply.as(PhotoService.SharePhotoAlbumCallback.class));
        assertEquals("onUiSuccess", reply.await().method);
        ShareResult result = shared("img1");
        assertEquals(2, result.friends.size());
        assertEquals("f2", result.friends.get(1).friendUid);
        // Sharing with friends is expected to store type 0, and sharing with an empty list type 1.
        assertEquals(0, result.type);

        reply = new Reply();
        service.sharePhotoAlbum("img2", new ArrayList<>(), reply.as(PhotoService.SharePhotoAlbumCallback.class));
        reply.await();
        assertEquals(1, shared("img2").type);
    }

    @Test
    public void sendUserPrivateFailsWithTheServersStatus() throws Exception {
        Reply reply = new Reply();
        // The ids go as one comma-joined string; an empty string must fail with the server's code
        // 1 and its message.
        service.sendUserPrivate(uid, "f1", "1,2", reply.as(PhotoService.SendUserPrivateCallback.class));
        assertEquals("onUiSuccess", reply.await().method);

        reply = new Reply();
        service.sendUserPrivate(uid, "f1", "", reply.as(PhotoService.SendUserPrivateCallback.class));
        assertEquals("onUiFailure", reply.await().method);
        assertEquals(1, reply.arg(0));
        assertEquals("missing imgids", reply.arg(1));
    }

    @Test
    public void copyMediaPassesOnTheResultOrTheMessage() throws Exception {
        Reply first = new Reply();
        Reply second = new Reply();
        service.copyMedia("k", "video", first.as(PhotoService.CopyFileCallback.class));
        // Both copies are started before either is awaited, and the same key must still give two
        // different paths under video/.
        service.copyMedia("k", "video", second.as(PhotoService.CopyFileCallback.class));
        assertTrue(((String) first.await().arg(0)).startsWith("video/"));
        assertNotEquals(first.arg(0), second.await().arg(0));

        Reply failed = new Reply();
        // An empty key fails, and the second argument carries the server's message.
        service.copyMedia("", "video", failed.as(PhotoService.CopyFileCallback.class));
        assertEquals("onUiFailure", failed.await().method);
        assertEquals("missing key", failed.arg(1));
    }
}
