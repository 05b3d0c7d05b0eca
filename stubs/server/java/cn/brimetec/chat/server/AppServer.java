// Stand-in for the app server behind https://www.api-server.example/qml, which can't be had here:
// a small in-memory HTTP server on 127.0.0.1 (JDK HttpServer, Gson) for every path that
// ApiLuckService, PhotoService and AppUserService post to. It answers {"code","message","result"};
// a missing parameter or an unknown account answers a non-zero code. Accounts are bound without
// any verification.
package cn.brimetec.chat.server;

import cn.brimetec.chat.app.calc.model.BindUser;
import cn.brimetec.chat.app.logic.photo.data.ShareResult;
import cn.brimetec.chat.app.logic.photo.data.ShareUserResult;
import cn.brimetec.chat.app.logic.photo.request.SharePicRequest;
import cn.brimetec.chat.kit.photo.model.HomePhotoModel;
import cn.brimetec.chat.kit.photo.model.PrivacyPhotoModel;
import cn.wildfirechat.model.UserInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public class AppServer {
    private final Gson gson = new Gson();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final Map<String, BindUser> accounts = new LinkedHashMap<>();
    private final List<PrivacyPhotoModel> pics = new ArrayList<>();
    private final List<SharePicRequest> shares = new ArrayList<>();
    private final HttpServer server;
    private int nextId = 1;

    /** Starts on the given port, 0 for a free one. */
    public AppServer(int port) throws IOException {
        routes.put("/loginPretend", p -> {
            need(p, "mobile", "code");
            for (BindUser user : accounts.values()) {
                if (user.mobile.equals(p.get("mobile"))) return user;
            }
            BindUser user = new BindUser();
            user.accountid = String.valueOf(nextId++);
            user.uid = UUID.randomUUID().toString();
            user.mobile = p.get("mobile");
            user.clientId = p.get("clientId");
            user.platform = Integer.parseInt(p.getOrDefault("platform", "0"));
            accounts.put(user.accountid, user);
            return user;
        });
        routes.put("/getUserPretend", p -> {
            BindUser user = accounts.get(need(p, "accountid").get("accountid"));
            if (user == null) throw new Failure(2, "no such account");
            return user;
        });
        routes.put("/getUserInfo", p -> {
            String uid = need(p, "uid").get("uid");
            for (BindUser user : accounts.values()) {
                if (user.uid.equals(uid)) {
                    UserInfo info = new UserInfo(uid);
                    info.name = user.mobile;
                    info.displayName = user.mobile;
                    return info;
                }
            }
            throw new Failure(2, "no such user");
        });
        routes.put("/v2/qiniu/getToken", p -> UUID.randomUUID().toString());
        routes.put("/v2/qiniu/copy", p -> need(p, "key", "fileType").get("fileType") + "/" + UUID.randomUUID());
        routes.put("/v2/pic/add", p -> {
            List<PrivacyPhotoModel> added = gson.fromJson(need(p, "pics").get("pics"), new TypeToken<List<PrivacyPhotoModel>>() {}.getType());
            for (PrivacyPhotoModel pic : added) {
                pic.id = String.valueOf(nextId++);
                pics.add(pic);
            }
            return null;
        });
        routes.put("/v2/pic/query", p -> {
            HomePhotoModel home = new HomePhotoModel();
            home.uid = need(p, "uid").get("uid");
            home.pics = pics.stream().filter(pic -> home.uid.equals(pic.uid)).collect(Collectors.toList());
            return home;
        });
        routes.put("/v2/pic/getId", p -> {
            need(p, "picid", "pageIndex", "pageSize");
            int size = Integer.parseInt(p.get("pageSize"));
            return pics.stream().filter(pic -> p.get("picid").equals(pic.picid))
                    .skip((long) Math.max(0, Integer.parseInt(p.get("pageIndex")) - 1) * size).limit(size)
                    .collect(Collectors.toList());
        });
        routes.put("/v2/pic/delete", p -> {
            List<String> ids = Arrays.asList(need(p, "ids").get("ids").split(","));
            pics.removeIf(pic -> ids.contains(pic.id));
            return null;
        });
        routes.put("/v2/pic/enpic", p -> {
            shares.addAll(gson.fromJson(need(p, "picrel").get("picrel"), new TypeToken<List<SharePicRequest>>() {}.getType()));
            return null;
        });
        routes.put("/v2/pic/getPicFriend", p -> {
            need(p, "uid", "picid");
            ShareResult result = new ShareResult();
            result.friends = new ArrayList<>();
            for (SharePicRequest share : shares) {
                if (!share.uid.equals(p.get("uid")) || !share.picid.equals(p.get("picid"))) continue;
                if (share.frienduid.isEmpty()) {
                    result.type = 1; // shared with everyone
                    continue;
                }
                ShareUserResult friend = new ShareUserResult();
                friend.id = share.picid;
                friend.uid = share.uid;
                friend.friendUid = share.frienduid;
                result.friends.add(friend);
            }
            return result;
        });
        routes.put("/v2/sendUserPrivate", p -> {
            need(p, "fromuid", "touid", "imgids");
            return null;
        });

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/qml/", this::handle);
        server.start();
    }

    /** The address to set as the "api.server" system property. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        Function<Map<String, String>, Object> route = routes.get(exchange.getRequestURI().getPath().substring("/qml".length()));
        try {
            if (route == null) throw new Failure(404, "no such path");
            envelope.put("result", route.apply(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
            envelope.put("code", 0);
            envelope.put("message", "ok");
        } catch (Failure f) {
            envelope.put("code", f.code);
            envelope.put("message", f.getMessage());
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static Map<String, String> need(Map<String, String> params, String... names) {
        for (String name : names) {
            if (params.get(name) == null || params.get(name).isEmpty()) throw new Failure(1, "missing " + name);
        }
        return params;
    }

    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
