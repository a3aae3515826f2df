/*
 * Answers login, SMS-code, password-reset, logout, version and agreement requests from the stub
 * server's own data. The reported version is read from the app's own manifest unless that data
 * holds a newer release. The package served under apk/ is only a zip holding a version.txt, so,
 * unlike a real APK, Android cannot install it.
 */
package com.renvolix.restaurant.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.renvolix.restaurant.stub.StubServer.error;

/** The backend replacement's login, SMS, version and agreement endpoints (LoginService, VersionService, AgreementService). */
class LoginApi {
    private final StubServer s;

    LoginApi(StubServer s) {
        this.s = s;
    }

    void register() {
        s.post("api/login/pwdLogin", r -> {
            Data.Account a = s.data.accountByPhone(r.param("phone"));
            if (a == null || !a.password.equals(r.param("password"))) {
                throw error("手机号或密码错误");
            }
            return login(a);
        });
        s.post("api/login/smsLogin", r -> {
            String phone = r.param("phone");
            if (!s.data.checkSms("login:" + phone, r.param("sms"))) {
                throw error("验证码错误");
            }
            Data.Account a = s.data.accountByPhone(phone);
            if (a == null) {
                throw error("该手机号未注册");
            }
            return login(a);
        });
        s.post("api/login/sendSms", r -> {
            String phone = r.param("phone");
            if (!phone.matches("1\\d{10}")) {
                throw error("手机号格式不正确");
            }
            int type = r.intParam("type");
            if (type == 2 && s.data.accountByPhone(phone) == null) {
                throw error("该手机号未注册");
            }
            s.data.sendSms((type == 2 ? "forget:" : "login:") + phone);
            return null;
        });
        s.get("api/login/checkSms", r -> {
            if (!s.data.checkSms("forget:" + r.param("phone"), r.param("sms"))) {
                throw error("验证码错误");
            }
            return null;
        });
        s.put("api/login/password", r -> {
            String phone = r.param("phone");
            if (!s.data.checkSms("forget:" + phone, r.param("sms"))) {
                throw error("验证码错误");
            }
            String password = r.param("password");
            if (password.length() < 6) {
                throw error("密码至少6位");
            }
            Data.Account a = s.data.accountByPhone(phone);
            if (a == null) {
                throw error("该手机号未注册");
            }
            a.password = password;
            s.data.sms.remove("forget:" + phone);
            return login(a);
        });
        s.post("api/login/logou", r -> {
            r.account();
            s.data.sessions.remove(r.token);
            return null;
        });
        s.get("api/version/info", r -> version(r.param("platform")));
        s.get("api/common/agreement", r -> {
            String type = r.param("type");
            if (!s.data.agreements.containsKey(type)) {
                throw error("没有该协议");
            }
            return s.baseUrl() + "agreement/" + type + ".html";
        });
        s.raw("agreement/", (r, ex) -> {
            String path = ex.getRequestURI().getPath();
            Data.Page p = s.data.agreements.get(path.substring(path.lastIndexOf('/') + 1).replace(".html", ""));
            if (p == null) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + p.title + "</title></head><body><h3>"
                    + p.title + "</h3><p>" + p.text + "</p></body></html>";
            StubServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        s.raw("apk/", (r, ex) -> {
            Map<String, Object> v = version("android");
            String url = (String) v.get("appUrl");
            if (url.isEmpty() || !url.endsWith(ex.getRequestURI().getPath())) {
                StubServer.send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            StubServer.send(ex, 200, "application/vnd.android.package-archive", apk(v));
        });
    }

    private Map<String, Object> login(Data.Account a) {
        String[] token = s.data.issueToken(a);
        Map<String, Object> m = new HashMap<>();
        m.put("token", token[0]);
        m.put("expireTime", token[1]);
        m.put("jpushAlias", "restaurant_" + a.id);
        return m;
    }

    /** The app's own version from its manifest, or the data file's newer one with an APK on this server. */
    Map<String, Object> version(String platform) throws IOException {
        if (!"android".equals(platform)) {
            throw error("不支持的平台");
        }
        String manifest = new String(Files.readAllBytes(Paths.get(System.getProperty("stub.manifest",
                "src/main/AndroidManifest.xml"))), StandardCharsets.UTF_8);
        Map<String, Object> m = new HashMap<>();
        m.put("versionInt", Integer.parseInt(attr(manifest, "versionCode")));
        m.put("versionStr", attr(manifest, "versionName"));
        m.put("content", "");
        m.put("appUrl", "");
        Data.Version latest = s.data.latestVersion;
        if (latest != null && latest.versionInt > (Integer) m.get("versionInt")) {
            m.put("versionInt", latest.versionInt);
            m.put("versionStr", latest.versionStr);
            m.put("content", latest.content);
            m.put("appUrl", s.baseUrl() + "apk/restaurant_" + latest.versionStr + ".apk");
        }
        return m;
    }

    private static String attr(String xml, String name) throws IOException {
        Matcher m = Pattern.compile("android:" + name + "=\"([^\"]*)\"").matcher(xml);
        if (!m.find()) {
            throw new IOException("no " + name + " in the manifest");
        }
        return m.group(1);
    }

    /** The release's package: an archive that names its version. */
    private static byte[] apk(Map<String, Object> v) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((v.get("versionInt") + " " + v.get("versionStr") + "\n" + v.get("content"))
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
