/*
 * Registers the log-in, profile and settings calls on the server replacement, which answers them
 * from its shared user and SMS-code maps. An SMS code is printed to the console instead of being
 * texted, and the first successful check uses it up. Log-in creates a user the first time it sees
 * a phone number or platform uid. The update check always answers the one built-in release, whose
 * package in the file store is a few text bytes.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The server replacement's calls for log-in, the profile and settings. */
final class AccountCalls {
    private AccountCalls() {
    }

    static void register(StubServer s) {
        SecureRandom random = new SecureRandom();
        List<Map<String, Object>> majors = new ArrayList<>();
        for (String name : new String[]{"语文", "数学", "英语", "物理", "化学", "生物", "历史", "地理", "政治", "音乐", "美术", "体育"}) {
            majors.add(StubServer.bean("majorId", s.newId(), "majorName", name));
        }
        // the newest release this server holds; its package is served from the file store
        String apkUrl = s.url() + "files/app/vole-1.1.apk";
        s.files.put(apkUrl, "vole 1.1".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> release = StubServer.bean("versionCode", 2, "versionName", "1.1",
                "versionDesc", "修复已知问题，优化体验", "downloadUrl", apkUrl);

        // SMS gateway: the code goes to the console
        s.on("getAuthCode", req -> {
            String tel = req.get("telNum");
            if (!tel.matches("1\\d{10}")) throw new StubServer.Fail(1001, "请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1_000_000));
            s.smsCodes.put(tel, code);
            System.out.println("SMS code for " + tel + ": " + code);
            return null;
        });
        // loginType Phone: loginId = phone, credential = SMS code; Third: loginId = token, credential = the platform's uid
        s.on("login", req -> {
            String key;
            String value;
            if ("Phone".equals(req.get("loginType"))) {
                key = "phone";
                value = req.get("loginId");
                checkCode(s, value, req.get("credential"));
            } else if ("Third".equals(req.get("loginType"))) {
                key = "openId";
                value = req.get("credential");
                if (value.isEmpty() || req.get("loginId").isEmpty()) throw new StubServer.Fail(1003, "授权失败");
            } else {
                throw new StubServer.Fail(1004, "不支持的登录方式");
            }
            Map<String, Object> user = find(s, key, value);
            if (user == null) {
                String id = s.newId();
                user = StubServer.bean("userId", id, "role", "", "nickName", "", key, value, "authStatus", 0,
                        "joinTime", System.currentTimeMillis(), "firstLoginFlag", 1);
                s.users.put(id, user);
            }
            return user;
        });
        s.on("bindTel", req -> {
            Map<String, Object> user = s.caller(req);
            String phone = req.get("phone");
            Map<String, Object> owner = find(s, "phone", phone);
            if (owner != null && owner != user) throw new StubServer.Fail(1005, "该手机号已绑定其他账号");
            checkCode(s, phone, req.get("authCode"));
            user.put("phone", phone);
            return null;
        });
        s.on("addUserInfo", req -> {
            Map<String, Object> user = s.caller(req);
            if (!req.get("role").matches("[TS]")) throw new StubServer.Fail(1006, "请选择角色");
            if (req.get("nickname").isEmpty()) throw new StubServer.Fail(1007, "请输入昵称");
            if (req.get("headUrl").isEmpty()) throw new StubServer.Fail(1008, "请设置头像");
            user.put("role", req.get("role"));
            user.put("nickName", req.get("nickname"));
            user.put("gender", req.get("gender"));
            user.put("headUrl", req.get("headUrl"));
            user.put("export", req.get("export"));
            user.put("firstLoginFlag", 0);
            return user;
        });
        s.on("getUserInfo", req -> {
            Map<String, Object> caller = s.caller(req);
            Map<String, Object> user = s.users.get(req.get("userId"));
            if (user == null) throw new StubServer.Fail(1009, "用户不存在");
            // the role the caller acts in is chosen on the device and comes with every request
            String role = req.query.get("role");
            if (user == caller && role != null && role.matches("[TS]")) user.put("role", role);
            return user;
        });
        s.on("getMajors", req -> majors);
        s.on("checkUpdate", req -> release);
    }

    /** Checks the last code sent to the phone; a code is good once. */
    private static void checkCode(StubServer s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) throw new StubServer.Fail(1002, "验证码错误");
        s.smsCodes.remove(phone);
    }

    private static Map<String, Object> find(StubServer s, String key, String value) {
        for (Map<String, Object> user : s.users.values()) {
            if (value.equals(user.get(key))) return user;
        }
        return null;
    }
}
