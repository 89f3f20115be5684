/*
 * Registers the login, sign-in, registration and password-reset POST routes on the backend; each
 * route validates its input and throws Fail(1, ...), which the backend answers as a refusal
 * envelope. OTP codes are keyed by the request path that asked for them, so each sign-in checks
 * the path that issued its code. Every successful sign-in goes through Backend.session, which
 * issues a new token and records the request's guid as the user's login device; changed() compares
 * later requests against that guid. A changed device must call verify-password before otp-sign-in,
 * because the first sets the user's transient verified flag and the second needs it.
 */
package backend;

import backend.Backend.Call;
import backend.Backend.Fail;
import backend.Backend.User;

import com.google.gson.JsonObject;

/** Login: check mobile, OTP requests, the sign-ins, register, password reset, the changed-device checks. */
class LoginRoutes {

    static void install(Backend b) {
        // {kitsches: 1, achiness: mobile} -> GoCheckMobileBean
        b.on("client/app/check-mobile", c -> {
            String mobile = mobile(c.str("achiness"));
            User u = b.users.get(mobile);
            JsonObject s = b.settings;
            JsonObject reply = Backend.obj("is_exist", u == null ? 0 : 1, "code_length", s.get("code_length"),
                    "sms_can_voice", s.get("sms_can_voice"));
            if (u == null) {
                reply.add("no_code_reg", s.get("no_code_reg"));
                return reply;
            }
            boolean changed = changed(u, c);
            reply.addProperty("is_gp_user", u.gp ? 1 : 0);
            reply.addProperty("is_device_change", changed ? 1 : 0);
            // One-click login is offered only on the device last signed in from, and answering it
            // already signs the user in with a fresh token.
            if (u.oneClick && !changed) {
                reply.addProperty("one_click_login", 1);
                reply.add("user_info", b.session(u, c.guid));
            }
            return reply;
        });
        // {ingates: mobile, shooling: channel}; the purpose is the path
        for (String purpose : new String[]{"client/app/otp-register", "client/app/otp-login",
                "client/app/otp-password", "client/app/sms-verification"}) {
            b.on(purpose, c -> {
                String mobile = mobile(c.str("ingates"));
                boolean exists = b.users.containsKey(mobile);
                // Only otp-register needs the mobile to be new; the other three purposes need it
                // to exist. For example, otp-login for an unknown mobile gives false == false, so
                // it is refused with "mobile not registered".
                if (purpose.endsWith("otp-register") == exists) {
                    throw new Fail(1, exists ? "mobile already registered" : "mobile not registered");
                }
                b.newOtp(purpose, mobile);
                return null;
            });
        }
        // {outhits, myosins: password}
        b.on("client/app/user-sign-in", c -> {
            User u = existing(b, c.str("outhits"));
            checkPassword(u, c.str("myosins"));
            // A correct password from a changed device is still refused; that device goes through
            // verify-password and otp-sign-in instead.
            if (changed(u, c)) throw new Fail(1, "device changed: verify by code");
            return b.session(u, c.guid);
        });
        // {outhits, sanctum: code}
        b.on("client/app/code-sign-in", c -> {
            User u = existing(b, c.str("outhits"));
            b.checkOtp("client/app/otp-login", u.mobile, c.str("sanctum"));
            return b.session(u, c.guid);
        });
        // changed device: {shmaltz, scapose} password first, then {outhits, wombats} the SMS code
        b.on("client/app/verify-password", c -> {
            User u = existing(b, c.str("shmaltz"));
            checkPassword(u, c.str("scapose"));
            u.verified = true;
            return null;
        });
        b.on("client/app/otp-sign-in", c -> {
            User u = existing(b, c.str("outhits"));
            if (!u.verified) throw new Fail(1, "password not verified");
            b.checkOtp("client/app/sms-verification", u.mobile, c.str("wombats"));
            // Clearing the flag means the next changed-device sign-in must verify the password
            // again.
            u.verified = false;
            return b.session(u, c.guid);
        });
        // {suckles: mobile, distant: password, impound: code}
        b.on("client/app/register", c -> {
            String mobile = mobile(c.str("suckles"));
            if (b.users.containsKey(mobile)) throw new Fail(1, "mobile already registered");
            // The password is validated before checkOtp, so an invalid password leaves the code
            // unused and still valid for another try.
            String password = password(c.str("distant"));
            b.checkOtp("client/app/otp-register", mobile, c.str("impound"));
            return b.session(create(b, mobile, password), c.guid);
        });
        // {suckles, distant}: register without a code where the settings allow it
        b.on("client/app/cross-register", c -> {
            String mobile = mobile(c.str("suckles"));
            if (b.users.containsKey(mobile)) throw new Fail(1, "mobile already registered");
            if (b.settings.get("no_code_reg").getAsInt() != 1) throw new Fail(1, "code required");
            return b.session(create(b, mobile, password(c.str("distant"))), c.guid);
        });
        // {suckles, distant, impound?}: with the otp-password code, or for the signed-in user itself
        b.on("client/app/password-reset", c -> {
            User u = existing(b, c.str("suckles"));
            String password = password(c.str("distant"));
            if (c.has("impound")) {
                b.checkOtp("client/app/otp-password", u.mobile, c.str("impound"));
            } else if (c.user() != u) {
                throw new Fail(1, "code required");
            }
            u.password = password;
            return b.session(u, c.guid);
        });
        // {retinted: mobile} -> GoDevOtpBean: finished with the id card's visible head and tail
        b.on("app/order-status", c -> {
            User u = existing(b, c.str("retinted"));
            if (!u.dataFinished || u.idCard == null) return Backend.obj("finished", 0);
            // The hidden middle is as long as code_length. For example, a 16-digit id card with
            // code_length 6 gives a 6-character head and a 4-character tail. An id card shorter
            // than code_length + 4 makes substring throw, and the backend answers that as code 1.
            int typed = b.settings.get("code_length").getAsInt(), len = u.idCard.length();
            return Backend.obj("finished", 1, "user_idcard", Backend.obj("head",
                    u.idCard.substring(0, len - typed - 4), "tail", u.idCard.substring(len - 4), "number", typed));
        });
        // {orpines: mobile, snatched: the whole id card number}
        b.on("app/ktp-auth-process", c -> {
            User u = existing(b, c.str("orpines"));
            return Backend.obj("success", u.idCard != null && u.idCard.equals(c.str("snatched")) ? 1 : 0);
        });
    }

    static String mobile(String mobile) {
        // Accepts 8 to 15 digits and nothing else; a missing mobile is refused too.
        if (mobile == null || !mobile.matches("\\d{8,15}")) throw new Fail(1, "invalid mobile");
        return mobile;
    }

    static String password(String password) {
        if (password == null || password.length() < 8 || password.length() > 16) throw new Fail(1, "invalid password");
        return password;
    }

    static User existing(Backend b, String mobile) {
        User u = b.users.get(mobile(mobile));
        if (u == null) throw new Fail(1, "mobile not registered");
        return u;
    }

    static void checkPassword(User u, String password) {
        if (!u.hasPassword() || !u.password.equals(password)) throw new Fail(1, "wrong password");
    }

    /** Signed in last on another device than the request's. */
    static boolean changed(User u, Call c) {
        // A user who has never signed in counts as unchanged. A request without a guid header
        // counts as changed once a login guid is stored.
        return u.loginGuid != null && !u.loginGuid.equals(c.guid);
    }

    static User create(Backend b, String mobile, String password) {
        User u = new User();
        u.mobile = mobile;
        u.password = password;
        // The callers check for duplicates first. The id continues the numbering that reset gives
        // users loaded from users.json.
        u.id = b.users.size() + 1;
        b.users.put(mobile, u);
        return u;
    }
}
