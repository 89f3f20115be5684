/*
 * Registers the user-centre handlers, which count a user's unseen usable coupons and list their
 * coupons of one type by page, marking each listed coupon as seen.
 */
package backend;

import backend.Backend.Coupon;
import backend.Backend.User;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

/** User centre: the point dot, attributes, the coupon lists. */
class UserRoutes {

    static void install(Backend b) {
        // usable coupons not yet seen in the coupon list
        b.on("app/user-point", c -> {
            int count = 0;
            for (Coupon k : b.usable(c.user())) if (!k.seen) count++;
            return Backend.obj("red_point", count);
        });
        b.on("app/attributes", c -> {
            c.user();
            return Backend.obj("jump_url", b.settings.get("attributes_url"));
        });
        // {type: 10 usable / 20 used / 30 expired, page?, page_size?} -> GoQuanListBean
        b.on("app/coupons", c -> {
            User u = c.user();
            int type = c.num("type", 10), page = Math.max(1, c.num("page", 1)), size = Math.max(1, c.num("page_size", 20));
            List<Coupon> all = new ArrayList<>();
            for (Coupon k : u.coupons) if (b.couponType(k) == type) all.add(k);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                all.get(i).seen = true;
                list.add(b.couponJson(all.get(i)));
            }
            return Backend.obj("list", list, "guide", b.settings.get("coupon_guide"), "pagination", Backend.obj(
                    "page", String.valueOf(page), "page_size", String.valueOf(size), "total_count", String.valueOf(all.size())));
        });
    }
}
