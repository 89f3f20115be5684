/*
 * Registers the product handlers on the backend. The product list pages through the stored
 * products, and for a signed-in user it also reports the shortest time left among their usable
 * coupons. App detail and product info build their replies from settings and from the product's
 * maximum price and term. The credit handler changes the user's state directly. The apply handler
 * first checks credit, the lock and the amount against the credit line, then adds an order and
 * marks that product's coupons used.
 */
package backend;

import backend.Backend.Coupon;
import backend.Backend.Fail;
import backend.Backend.Order;
import backend.Backend.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Products: the product list, app detail, product info, and the H5 pages' credit and apply. */
class ProductRoutes {

    static void install(Backend b) {
        // {pokeberry: page, overleap: size} -> GoProductsBean with its pagination
        b.on("app/products", c -> {
            int page = Math.max(1, c.num("pokeberry", 1)), size = Math.max(1, c.num("overleap", 10));
            JsonArray info = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(b.products.size(), page * size); i++) info.add(b.products.get(i));
            JsonObject reply = Backend.obj("info", info, "credit_test_url", b.settings.get("credit_test_url"),
                    "pagination", Backend.obj("currentPage", page, "pageSize", size, "totalCount", String.valueOf(b.products.size())));
            User u = c.userOrNull();
            if (u != null) {
                long interval = 0;
                for (Coupon k : b.usable(u)) {
                    long left = k.end - Backend.now();
                    if (interval == 0 || left < interval) interval = left;
                }
                if (interval > 0) reply.add("coupon", Backend.obj("interval", interval));
            }
            return reply;
        });
        // {} -> GoAppDetailBean: credit, lock, the credit button, the running order, VIP levels
        b.on("app/app-detail", c -> {
            User u = c.user();
            Order running = b.activeOrder(u);
            return Backend.obj("is_credit_done", u.creditDone ? 1 : 0, "is_lock_supermarket", b.locked(u) ? 1 : 0,
                    "credit_product_id", b.settings.get("credit_product_id"),
                    "btn", Backend.obj("msg", "credit", "url", b.settings.get("credit_url")),
                    "order", running == null ? null : b.orderCard(running), "vip_list", b.settings.get("vip_list"));
        });
        // {learnings: product_id} -> the loan's figures for the product's full amount and term
        b.on("app/product-info", c -> {
            JsonObject p = b.product(c.str("learnings"));
            long amount = p.get("price_max").getAsLong();
            int term = p.get("max_loan_cycle").getAsInt();
            long admin = Math.round(amount * p.get("admin_rate").getAsDouble());
            long interest = Math.round(amount * p.get("daily_rate").getAsDouble() * term);
            return Backend.obj("application_amount", String.valueOf(amount), "admin_amount", String.valueOf(admin),
                    "actual_amount", String.valueOf(amount - admin), "repay_amount", String.valueOf(amount + interest),
                    "loan_term", String.valueOf(term), "expiry_time", Backend.date(Backend.now() + term * Backend.DAY));
        });
        // The H5 pages are the backend's: these stand for their submits.
        // {} the credit form filled in -> credit done with settings.json's credit_amount
        b.on("h5/credit", c -> {
            User u = c.user();
            u.dataFinished = true;
            u.creditDone = true;
            u.appliedSinceCredit = false;
            if (u.creditAmount == 0) u.creditAmount = b.settings.get("credit_amount").getAsLong();
            return Backend.obj("is_credit_done", 1);
        });
        // {product_id, amount?} -> a new order in the first status; the product's coupon is used
        b.on("h5/apply", c -> {
            User u = c.user();
            JsonObject p = b.product(c.str("product_id"));
            if (!u.creditDone) throw new Fail(1, "credit not done");
            if (b.locked(u)) throw new Fail(1, "locked");
            Order o = new Order();
            o.orderNo = "GO" + (1000 + ++b.orderSeq);
            o.productId = c.str("product_id");
            o.amount = c.has("amount") ? c.body.get("amount").getAsLong() : p.get("price_max").getAsLong();
            if (o.amount <= 0 || o.amount > u.creditAmount) throw new Fail(1, "amount over the credit line");
            o.term = p.get("max_loan_cycle").getAsInt();
            o.status = b.settings.getAsJsonArray("order_statuses").get(0).getAsJsonObject().get("value").getAsInt();
            o.applyTime = Backend.now();
            u.orders.add(o);
            u.appliedSinceCredit = true;
            for (Coupon k : b.usable(u)) {
                if (b.couponDef(k.id).get("product_id").getAsString().equals(o.productId)) k.used = true;
            }
            return b.orderCard(o);
        });
    }
}
