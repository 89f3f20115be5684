package backend;

import backend.Backend.Coupon;
import backend.Backend.Order;
import backend.Backend.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Main screen: index, safe-rating, notices, state, red dot, version, web path, coupon check, finished, rating. */
class MainRoutes {

    static void install(Backend b) {
        // {} -> GoAppIndexNewBean: amounts, credit, lock, the running order, the button, banners
        b.on("app/index", c -> {
            User u = c.user();
            JsonObject s = b.settings;
            Order running = b.activeOrder(u), last = u.orders.isEmpty() ? null : u.orders.get(u.orders.size() - 1);
            long used = 0;
            for (Order o : u.orders) if (b.active(o)) used += o.amount;
            long available = Math.max(0, u.creditAmount - used);
            JsonArray steps = new JsonArray();
            for (JsonElement step : s.getAsJsonArray("amount_steps")) {
                if (step.getAsLong() <= available) steps.add(Backend.obj("amount", step.getAsString(), "default", 0));
            }
            if (steps.size() > 0) steps.get(steps.size() - 1).getAsJsonObject().addProperty("default", 1);
            JsonObject btn = !u.creditDone ? Backend.obj("text", "credit", "url", s.get("credit_url"))
                    : running != null ? Backend.obj("text", b.status(running.status).get("label"), "url", b.orderCard(running).get("btn_url"))
                    : Backend.obj("text", "loan", "url", s.get("products_url"));
            JsonObject reply = Backend.obj("amount_total", String.valueOf(u.creditAmount), "amount_used", String.valueOf(used),
                    "amount_available", String.valueOf(available), "amount_select", steps, "amount_select_lock", b.locked(u) ? 1 : 0,
                    "is_credit_done", u.creditDone ? 1 : 0, "credit_product_id", s.get("credit_product_id"),
                    "is_lock_supermarket", b.locked(u) ? "1" : "0", "is_new", u.orders.isEmpty() ? 1 : 0,
                    "notice", s.get("index_notice"), "btn", btn, "redirect_repay_tab", 0,
                    "order", running == null ? null : b.orderCard(running));
            // a running order to repay gives the repay card, a settled last order the reloan banner
            if (last != null && b.status(last.status).has("banner")) {
                JsonObject card = b.orderCard(last);
                reply.add(b.status(last.status).get("banner").getAsString(), Backend.obj("msg", card.get("btn_msg"),
                        "tips", card.get("notice_msg"), "url", card.get("btn_url")));
            }
            return reply;
        });
        // {cheroot?: 20 asks for the rating prompt} -> safe tips, screenshots allowed, can_remark
        b.on("app/safe-rating", c -> {
            User u = c.userOrNull();
            boolean remark = c.num("cheroot", 0) == 20 && u != null && !u.rated && !u.orders.isEmpty();
            return Backend.obj("safe_tips", b.settings.get("safe_tips"), "is_allow", b.settings.get("is_allow"),
                    "can_remark", remark ? 1 : 0);
        });
        // {wholism: 1..4, the screen} -> its top notice, and its popup once per user
        b.on("app/notices", c -> {
            User u = c.user();
            JsonObject n = b.notices.getAsJsonObject(String.valueOf(c.num("wholism", 0)));
            if (n == null) return Backend.obj();
            JsonObject reply = Backend.obj("top", n.get("top"));
            JsonObject popup = n.getAsJsonObject("popup");
            if (popup != null && u.seenNotices.add(popup.get("id").getAsString())) reply.add("popup", popup);
            return reply;
        });
        b.on("app/state", c -> {
            User u = c.user();
            JsonObject s = b.settings;
            return Backend.obj("dataFinish", u.dataFinished, "next_url", u.dataFinished ? s.get("order_url") : s.get("credit_url"),
                    "product_id", s.get("credit_product_id"), "url", s.get("order_url"));
        });
        // the user's orders counted by status, in the order of settings.json's order_statuses
        b.on("app/red-dot", c -> {
            User u = c.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : b.settings.getAsJsonArray("order_statuses")) {
                JsonObject s = e.getAsJsonObject();
                int count = 0;
                for (Order o : u.orders) if (o.status == s.get("value").getAsInt()) count++;
                list.add(Backend.obj("value", s.get("value"), "label", s.get("label"), "redirect_url", s.get("btn_url"),
                        "badge", Backend.obj("count", String.valueOf(count))));
            }
            return Backend.obj("order_statuses_show_user", list, "user", Backend.obj("id", String.valueOf(u.id),
                    "mobile", u.mobile, "nickname", u.nickname));
        });
        b.on("app/version", c -> b.settings.get("version"));
        b.on("app/web-path", c -> Backend.obj("change_path", b.settings.get("web_path")));
        // usable coupons not shown yet -> the coupon popup, once each
        b.on("app/coupon-check", c -> {
            List<Coupon> fresh = b.usable(c.user());
            fresh.removeIf(k -> k.popped);
            if (fresh.isEmpty()) return Backend.obj("has_coupon", 0, "is_has", "0");
            JsonArray popups = new JsonArray();
            for (Coupon k : fresh) {
                k.popped = true;
                popups.add(b.couponJson(k));
            }
            return Backend.obj("has_coupon", 1, "is_has", "1", "copywriting", b.settings.get("coupon_copywriting"),
                    "show_popups", popups);
        });
        // while the credit is done and the user has not applied since (h5/apply): the credit line
        b.on("app/finished", c -> {
            User u = c.user();
            if (!u.creditDone || u.appliedSinceCredit) return Backend.obj("is_show", 0);
            JsonObject button = b.settings.getAsJsonObject("finished").deepCopy();
            button.addProperty("max_amount", String.valueOf(u.creditAmount));
            return Backend.obj("is_show", 1, "default_amount", button.get("default_amount"), "button", button);
        });
        // rating {syringe: 20, coffrets: check, rainless: score, oxysomes: comment}; closing it
        // {baubles: 20, trappings: status}: either way the user is not asked again
        b.on("app/event-report", c -> {
            if (c.num("syringe", 0) == 20) {
                User u = c.user();
                u.rated = true;
                JsonObject rating = c.body.deepCopy();
                rating.addProperty("mobile", u.mobile);
                b.records("ratings").add(rating);
            }
            return null;
        });
        b.on("app/status-report", c -> {
            if (c.num("baubles", 0) == 20) c.user().rated = true;
            return null;
        });
    }
}
