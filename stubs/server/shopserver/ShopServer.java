// Stands in for the shop's server, which can't be had (see the class comment below).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the shop's server, which can't be had: a small working replacement on 127.0.0.1.
 * POST /api (form body or query string, parameter "method") answers {"code":0,"msg":"ok","data":...},
 * refusals code 100001 with a msg. GET /img/<name>.png serves a placeholder picture, GET /body/<goodsId> the
 * goods description page. The shop data comes from stubs/server/shop-data.json; carts, favourites, follows,
 * coupons, orders, refunds and stock live in memory, per server instance. The session is not checked:
 * every request is the one shopper.
 */
public class ShopServer {

    // ---- the data file ----
    static class Data {
        List<City> cities; Map<String, String> config; List<Ad> ads; List<Category> categories;
        List<Distributor> distributors; List<Goods> goods; List<Coupon> coupons;
        List<CartRow> cart; List<Order> orders; List<Refund> refunds;
    }
    static class City { String id, name; }
    static class Ad { String id, positionId, title, img; }
    static class Category { String id, name; List<Brand> brandList; List<PriceRange> priceList; }
    static class Brand { String id, name; }
    static class PriceRange { int min, max; }
    static class Row { String id; }
    static class Distributor extends Row { String name, address, mobile, cityId; List<String> banner, services; List<Cate> cates; }
    static class Cate { String id, name; }
    static class Goods extends Row {
        String title, distributorId, shopCateId, brandId, price, costPrice, unit, description;
        int stock, sold; boolean recommend, onSale = true;
        List<Ladder> ladder; Skill skill; Map<String, String> attrs;
    }
    static class Ladder { int min, max; String price; }
    static class Skill { String price; int total, receive, hours; }
    static class Coupon extends Row { String distributorId, title, shortText; }
    static class CartRow extends Row { String goodsId, selected; int number; }
    static class Order extends Row { String distributorId, money, time; List<OrderGoods> goods; }
    static class OrderGoods { String goodsId, price; int number; }
    static class Refund { String orderId, goodsId, status, money, reason, goodsStatus, explanation, pictures, time; int number; }

    static class Refuse extends RuntimeException {
        Refuse(String msg) { super(msg); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Data d;
    private final String base;
    private final long started = System.currentTimeMillis();
    private final Set<String> favGoods = new HashSet<>(), favShops = new HashSet<>(), received = new HashSet<>();
    private int cartSeq = 500, orderSeq = 9000;
    private Object total; // top-level "total" of the answer being built

    private ShopServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get("stubs/server/shop-data.json"), StandardCharsets.UTF_8)) {
            d = GSON.fromJson(r, Data.class);
        }
        for (CartRow c : d.cart) cartSeq = Math.max(cartSeq, Integer.parseInt(c.id));
        for (Order o : d.orders) orderSeq = Math.max(orderSeq, Integer.parseInt(o.id));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/api", this::api);
        http.createContext("/img/", this::img);
        http.createContext("/body/", this::body);
        http.start();
    }

    public static ShopServer start(int port) throws IOException { return new ShopServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8082);
        System.out.println("ShopServer on " + s.base + "/api");
        Thread.currentThread().join();
    }

    // ---- HTTP ----
    private void api(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            form(new String(readAll(in), StandardCharsets.UTF_8), p);
        }
        send(ex, 200, "application/json; charset=utf-8", call(p).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void img(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(5);
        BufferedImage im = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[200 * 200];
        Arrays.fill(px, Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        im.setRGB(0, 0, 200, 200, px, 0, 200);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private void body(HttpExchange ex) throws IOException {
        Goods g;
        synchronized (this) { g = find(d.goods, ex.getRequestURI().getPath().substring(6)); }
        if (g == null) { send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + esc(g.title) + "</title></head><body><h3>" + esc(g.title)
                + "</h3><p>" + esc(g.description) + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    synchronized String call(Map<String, String> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        total = null;
        try {
            Object data = dispatch(p.get("method") == null ? "" : p.get("method"), p);
            out.put("code", 0);
            out.put("msg", "ok");
            out.put("data", data);
            if (total != null) out.put("total", total);
        } catch (Refuse e) {
            out.put("code", 100001);
            out.put("msg", e.getMessage());
        }
        return GSON.toJson(out);
    }

    // ---- the methods ----
    private Object dispatch(String method, Map<String, String> q) {
        P p = new P(q);
        switch (method) {
            case "Base.cityList": {
                List<Object> r = new ArrayList<>();
                for (City c : d.cities) if (p.get("keyword") == null || c.name.contains(p.get("keyword"))) r.add(map("id", c.id, "name", c.name));
                return r;
            }
            case "Config.getInfo": {
                String v = d.config.get(q.get("key"));
                if (v == null) throw new Refuse("配置项不存在");
                return v;
            }
            case "Base.adList": {
                List<Object> r = new ArrayList<>();
                for (Ad a : d.ads) if (a.positionId.equals(p.get("positionId"))) r.add(map("id", a.id, "title", a.title, "thumb_url", img(a.img)));
                return r;
            }
            case "Base.getCategoryThreeTree":
                return d.categories;
            case "Distributor.getList": {
                List<Object> r = new ArrayList<>();
                for (Distributor s : d.distributors) if (p.get("key") == null || s.name.contains(p.get("key"))) r.add(map("id", s.id, "name", s.name));
                return r;
            }
            case "Distributor.getInfo": {
                Distributor s = shop(p.get("distributorId"));
                return map("id", s.id, "name", s.name, "address", s.address, "mobile", s.mobile, "banner", s.banner,
                        "isFav", favShops.contains(s.id) ? "1" : "0");
            }
            case "Shop.favDistributor": {
                Distributor s = shop(p.get("distributorId"));
                if ("1".equals(p.get("type"))) favShops.add(s.id); else favShops.remove(s.id);
                return map("isFav", favShops.contains(s.id) ? "1" : "0");
            }
            case "Shop.favGoods": {
                Goods g = goods(p.get("goodsId"));
                if ("1".equals(p.get("type"))) favGoods.add(g.id); else favGoods.remove(g.id);
                return map("isFav", favGoods.contains(g.id) ? "1" : "0");
            }
            case "DistributorGoods.getGoodsCategory": {
                List<Object> r = new ArrayList<>();
                Distributor s = find(d.distributors, p.get("distributorId"));
                if (s != null) for (Cate c : s.cates) r.add(map("id", c.id, "name", c.name, "distributor_id", s.id));
                return r;
            }
            case "DistributorGoods.getList":
                return goodsList(p);
            case "DistributorGoods.getInfo":
                return goodsInfo(goods(p.get("goodsId")));
            case "DistributorGoods.ladderList": {
                List<Object> r = new ArrayList<>();
                Goods g = goods(p.get("goodsId"));
                if (g.ladder != null) for (Ladder l : g.ladder) r.add(map("min", "" + l.min, "max", "" + l.max, "price", l.price));
                return r;
            }
            case "GoodsSkill.getList": {
                List<Object> r = new ArrayList<>();
                for (Goods g : d.goods) {
                    if (!g.onSale || !skillOn(g) || (p.get("cityId") != null && !p.get("cityId").equals(shop(g.distributorId).cityId))) continue;
                    Distributor s = shop(g.distributorId);
                    r.add(map("goods_id", g.id, "title", g.title, "skill_price", g.skill.price, "goods_price", listPrice(g),
                            "total_number", "" + g.skill.total, "receive_number", "" + g.skill.receive, "distributor_id", s.id,
                            "distributorInfo", map("id", s.id, "name", s.name), "goodsInfo", map("thumb", img("goods" + g.id))));
                }
                return page(r, p);
            }
            case "ShopCoupon.getList": {
                List<Object> r = new ArrayList<>();
                for (Coupon c : d.coupons)
                    if (p.get("distributorId") == null || c.distributorId.equals(p.get("distributorId")))
                        r.add(map("id", c.id, "title", c.title, "shortText", c.shortText, "distributorId", c.distributorId));
                return r;
            }
            case "ShopCoupon.receiveCoupon": {
                Coupon c = find(d.coupons, p.get("couponId"));
                if (c == null) throw new Refuse("优惠券不存在");
                if (!received.add(c.id)) throw new Refuse("您已领取过该优惠券");
                return map("couponId", c.id);
            }
            case "CartShop.getShopCartList":
                if ("-1".equals(p.get("type"))) return groups(false);
                total = totals();
                return groups(true);
            case "CartShop.cartAdd": {
                Goods g = goods(p.get("goodsId"));
                int n = p.num("number");
                if (!g.onSale) throw new Refuse("商品已下架");
                if (n < 1) throw new Refuse("购买数量不能小于1");
                if (g.stock < 1) throw new Refuse("商品库存不足");
                CartRow c = cartRow(g.id);
                if (c == null) {
                    c = new CartRow();
                    c.id = "" + (++cartSeq); c.goodsId = g.id; c.selected = "1";
                    d.cart.add(c);
                }
                c.number = Math.min(g.stock, "1".equals(p.get("type")) ? n : c.number + n);
                if ("1".equals(p.get("totalShow"))) total = totals();
                return map("number", "" + c.number, "cartId", c.id);
            }
            case "CartShop.cartCut": {
                CartRow c = cartRow(p.get("goodsId"));
                if (c == null) throw new Refuse("购物车中没有该商品");
                int n = p.num("number");
                if (n < 1) throw new Refuse("减少数量不能小于1");
                c.number = Math.max(1, c.number - n);
                if ("1".equals(p.get("totalShow"))) total = totals();
                return map("number", "" + c.number, "cartId", c.id);
            }
            case "CartShop.cartDel": {
                List<String> ids = ids(p.get("cartId"));
                if (ids.isEmpty()) throw new Refuse("请选择要删除的商品");
                d.cart.removeIf(c -> ids.contains(c.id));
                return groups(true);
            }
            case "CartShop.cartClean":
                d.cart.clear();
                return new ArrayList<>();
            case "CartShop.cartSelected": {
                List<String> ids = ids(p.get("cartId"));
                for (CartRow c : d.cart) if (ids.contains(c.id)) c.selected = "1".equals(p.get("type")) ? "1" : "0";
                return totals();
            }
            case "Order.submit":
                return submit(p);
            case "Order.getInfo": {
                Order o = order(p.get("orderId"));
                Distributor s = shop(o.distributorId);
                return map("orderId", o.id, "distributorName", s.name, "mobile", s.mobile, "money", o.money, "goods", orderGoods(o, ""));
            }
            case "Order.getList": {
                List<Object> r = new ArrayList<>();
                for (int i = d.orders.size() - 1; i >= 0; i--) { // newest first
                    Order o = d.orders.get(i);
                    r.add(map("orderId", o.id, "distributorName", shop(o.distributorId).name, "money", o.money, "time", o.time,
                            "goods", orderGoods(o, "")));
                }
                return r;
            }
            case "Order.refund":
                return refund(p);
            case "Order.refundInfo": {
                Order o = order(p.get("orderId"));
                String gid = p.get("goodsId") == null ? "" : p.get("goodsId");
                Refund r = refundOf(o.id, gid);
                if (r == null && gid.isEmpty()) for (Refund x : d.refunds) if (x.orderId.equals(o.id)) { r = x; break; }
                if (r == null) throw new Refuse("没有该退款记录");
                Distributor s = shop(o.distributorId);
                return map("orderId", o.id, "goodsId", r.goodsId, "status", r.status, "money", r.money, "orderMoney", o.money,
                        "reason", r.reason, "time", r.time, "number", "" + r.number, "distributorName", s.name, "mobile", s.mobile,
                        "goods", orderGoods(o, r.goodsId));
            }
            default:
                throw new Refuse("未知的接口：" + method);
        }
    }

    private Object goodsList(P p) {
        final String type = p.get("type"), city = p.get("cityId"), brand = p.get("brandId"), kw = p.get("keyword"),
                dist = p.get("distributorId"), cate = p.get("distributorCateId"), sort = p.get("sort");
        BigDecimal min = p.price("minPrice"), max = p.price("maxPrice");
        List<Goods> list = new ArrayList<>();
        for (Goods g : d.goods) {
            BigDecimal price = new BigDecimal(listPrice(g));
            if (!g.onSale || (city != null && !city.equals(shop(g.distributorId).cityId))
                    || (brand != null && !brand.equals(g.brandId)) || (kw != null && !g.title.contains(kw))
                    || (dist != null && !dist.equals(g.distributorId)) || (cate != null && !cate.equals(dist) && !cate.equals(g.shopCateId))
                    || (min != null && price.compareTo(min) < 0) || (max != null && max.signum() > 0 && price.compareTo(max) > 0)
                    || ("recommend".equals(type) && !g.recommend)) continue;
            list.add(g);
        }
        Comparator<Goods> byId = Comparator.comparingInt(g -> Integer.parseInt(g.id));
        Comparator<Goods> byPrice = Comparator.comparing(g -> new BigDecimal(listPrice(g)));
        if ("hot".equals(type)) list.sort(Comparator.comparingInt((Goods g) -> -g.sold).thenComparing(byId));
        else if ("new".equals(type)) list.sort(byId.reversed());
        else if ("priceAsc".equals(sort)) list.sort(byPrice.thenComparing(byId));
        else if ("priceDesc".equals(sort)) list.sort(byPrice.reversed().thenComparing(byId));
        else list.sort(byId);
        List<Object> rows = new ArrayList<>();
        for (Goods g : list) {
            Map<String, Object> r = map("id", g.id, "title", g.title, "goodsPrice", listPrice(g), "costPrice", g.costPrice,
                    "distributorId", g.distributorId, "distributorName", shop(g.distributorId).name, "isSkill", skillOn(g) ? 1 : 0,
                    "thumb", img("goods" + g.id), "stock", "" + g.stock);
            if (skillOn(g)) r.put("skillInfo", map("title", g.title, "skill_price", g.skill.price));
            rows.add(r);
        }
        return page(rows, p);
    }

    private Object goodsInfo(Goods g) {
        if (!g.onSale) throw new Refuse("商品已下架");
        Distributor s = shop(g.distributorId);
        boolean sk = skillOn(g);
        List<Object> attrs = new ArrayList<>();
        for (Map.Entry<String, String> e : g.attrs.entrySet()) attrs.add(map("name", e.getKey(), "value", e.getValue()));
        List<Object> ladder = new ArrayList<>();
        if (g.ladder != null) for (Ladder l : g.ladder)
            ladder.add(map("min", "" + l.min, "max", "" + l.max, "price", l.price,
                    "text", l.max == 0 ? l.min + g.unit + "以上" : l.min + "-" + l.max + g.unit));
        Map<String, Object> r = map("thumb", img("goods" + g.id), "isFav", favGoods.contains(g.id) ? "1" : "0",
                "imgList", Arrays.asList(img("goods" + g.id), img("goods" + g.id + "b"), img("goods" + g.id + "c")),
                "bodyUrl", base + "/body/" + g.id, "goodsServiceText", s.services, "title", g.title, "stock", "" + g.stock,
                "description", g.description, "goodsService", String.join(",", s.services), "isSkill", sk ? 1 : 0);
        if (sk) {
            long end = started + g.skill.hours * 3600000L; // the sale runs from the server's start
            r.put("skillInfo", map("title", g.title, "skill_price", g.skill.price, "goods_price", listPrice(g),
                    "receive_number", g.skill.receive, "total_number", g.skill.total,
                    "start_time", started / 1000, "end_time", end / 1000)); // epoch seconds
        }
        r.put("priceType", g.ladder == null ? "1" : "2");
        r.put("goodsPrice", listPrice(g));
        r.put("unit", g.unit);
        r.put("ladderList", ladder);
        r.put("goodsAttrList", attrs);
        r.put("id", g.id);
        r.put("costPrice", g.costPrice);
        r.put("distributorId", s.id);
        r.put("distributorName", s.name);
        return r;
    }

    private Object submit(P p) {
        List<CartRow> rows = new ArrayList<>();
        if ("1".equals(p.get("type"))) {
            for (CartRow c : d.cart) if ("1".equals(c.selected) && valid(c)) rows.add(c);
            if (rows.isEmpty()) throw new Refuse("请先选择要购买的商品");
        } else if ("0".equals(p.get("type"))) {
            CartRow c = new CartRow();
            c.goodsId = goods(p.get("goodsId")).id;
            c.number = p.num("number");
            rows.add(c);
        } else throw new Refuse("订单类型不正确");
        Order o = new Order();
        o.goods = new ArrayList<>();
        BigDecimal money = BigDecimal.ZERO;
        for (CartRow c : rows) {
            Goods g = goods(c.goodsId);
            if (!g.onSale) throw new Refuse("商品已下架：" + g.title);
            if (c.number < 1) throw new Refuse("购买数量不能小于1");
            if (c.number > g.stock) throw new Refuse("商品库存不足：" + g.title);
            OrderGoods og = new OrderGoods();
            og.goodsId = g.id; og.number = c.number; og.price = unitPrice(g, c.number);
            o.goods.add(og);
            money = money.add(new BigDecimal(og.price).multiply(BigDecimal.valueOf(og.number)));
        }
        for (OrderGoods og : o.goods) {
            Goods g = goods(og.goodsId);
            if (skillOn(g)) g.skill.receive += og.number;
            g.stock -= og.number;
            g.sold += og.number;
        }
        o.id = "" + (++orderSeq);
        o.distributorId = goods(rows.get(0).goodsId).distributorId;
        o.money = money.setScale(2).toPlainString();
        o.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        d.orders.add(o);
        d.cart.removeAll(rows);
        return map("orderId", o.id, "money", o.money);
    }

    private Object refund(P p) {
        Order o = order(p.get("orderId"));
        String gid = p.get("goodsId") == null ? "" : p.get("goodsId");
        BigDecimal paid = new BigDecimal(o.money);
        int bought = 0;
        for (OrderGoods og : o.goods) {
            if (gid.isEmpty()) bought += og.number;
            else if (og.goodsId.equals(gid)) { bought = og.number; paid = new BigDecimal(og.price).multiply(BigDecimal.valueOf(og.number)); }
        }
        if (bought == 0) throw new Refuse("订单中没有该商品");
        for (Refund r : d.refunds)
            if (r.orderId.equals(o.id) && (gid.isEmpty() || r.goodsId.isEmpty() || r.goodsId.equals(gid))) throw new Refuse("该商品已申请过退款");
        if (p.get("reason") == null) throw new Refuse("请选择退款原因");
        BigDecimal money = p.price("money");
        if (money == null || money.signum() <= 0) throw new Refuse("请输入退款金额");
        if (money.compareTo(paid) > 0) throw new Refuse("退款金额不能超过" + paid.setScale(2).toPlainString() + "元");
        int number = p.get("number") == null ? bought : p.num("number");
        if (number < 1 || number > bought) throw new Refuse("退货数量不能超过购买数量" + bought);
        Refund r = new Refund();
        r.orderId = o.id; r.goodsId = gid; r.status = "1"; r.money = money.setScale(2).toPlainString(); r.reason = p.get("reason");
        r.goodsStatus = p.get("goodsStatus"); r.explanation = p.get("explanation"); r.pictures = p.get("pictures");
        r.number = number; r.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        d.refunds.add(r);
        return map("orderId", o.id, "goodsId", gid);
    }

    // ---- helpers ----
    /** The refund of this goods of the order, else the order's whole refund (it counts for each goods), or null. */
    private Refund refundOf(String orderId, String goodsId) {
        Refund whole = null;
        for (Refund r : d.refunds)
            if (r.orderId.equals(orderId) && r.goodsId.equals(goodsId)) return r;
            else if (whole == null && r.orderId.equals(orderId) && r.goodsId.isEmpty()) whole = r;
        return whole;
    }

    private List<Object> orderGoods(Order o, String goodsId) {
        List<Object> r = new ArrayList<>();
        for (OrderGoods og : o.goods)
            if (goodsId.isEmpty() || goodsId.equals(og.goodsId)) {
                Goods g = find(d.goods, og.goodsId);
                Refund x = refundOf(o.id, og.goodsId);
                r.add(map("goodsId", og.goodsId, "title", g.title, "thumb", img("goods" + g.id), "price", og.price, "number", "" + og.number,
                        "refundStatus", x == null ? "0" : x.status)); // 0 none, 1 applied, 2 refused
            }
        return r;
    }

    /** The cart's groups by distributor: valid = goods on sale and in stock; otherwise the expired rows. */
    private List<Object> groups(boolean valid) {
        List<Object> r = new ArrayList<>();
        for (Distributor s : d.distributors) {
            List<Object> rows = new ArrayList<>();
            boolean all = true;
            for (CartRow c : d.cart) {
                Goods g = find(d.goods, c.goodsId);
                if (!g.distributorId.equals(s.id) || valid(c) != valid) continue;
                all &= "1".equals(c.selected);
                rows.add(map("id", c.id, "goodsId", g.id, "title", g.title, "thumb", img("goods" + g.id),
                        "price", unitPrice(g, c.number), "number", "" + c.number, "selected", c.selected, "stock", "" + g.stock));
            }
            if (!rows.isEmpty())
                r.add(map("info", map("distributorId", s.id, "name", s.name, "aBoolean_Info", all ? "true" : "false"), "list", rows));
        }
        return r;
    }

    private Map<String, Object> totals() {
        BigDecimal money = BigDecimal.ZERO;
        int n = 0;
        for (CartRow c : d.cart)
            if ("1".equals(c.selected) && valid(c)) {
                money = money.add(new BigDecimal(unitPrice(find(d.goods, c.goodsId), c.number)).multiply(BigDecimal.valueOf(c.number)));
                n += c.number;
            }
        return map("totalSelectedMoney", money.setScale(2).toPlainString(), "totalSelectedGoodsNumber", "" + n);
    }

    private boolean valid(CartRow c) {
        Goods g = find(d.goods, c.goodsId);
        return g.onSale && g.stock > 0;
    }

    private CartRow cartRow(String goodsId) {
        for (CartRow c : d.cart) if (c.goodsId.equals(goodsId)) return c;
        return null;
    }

    /** The price shown in lists: the fixed price, or the first ladder tier's. */
    private static String listPrice(Goods g) { return g.ladder == null ? g.price : g.ladder.get(0).price; }

    /** The price of one unit when buying n: the flash-sale price while it runs, else the ladder tier for n. */
    private String unitPrice(Goods g, int n) {
        if (skillOn(g)) return g.skill.price;
        if (g.ladder != null) for (Ladder l : g.ladder) if (n >= l.min && (l.max == 0 || n <= l.max)) return l.price;
        return listPrice(g);
    }

    private long skillLeft(Goods g) { return g.skill == null ? 0 : started + g.skill.hours * 3600000L - System.currentTimeMillis(); }

    private boolean skillOn(Goods g) { return skillLeft(g) > 0; }

    private String img(String name) { return base + "/img/" + name + ".png"; }

    private Goods goods(String id) {
        Goods g = find(d.goods, id);
        if (g == null) throw new Refuse("商品不存在");
        return g;
    }

    private Distributor shop(String id) {
        Distributor s = find(d.distributors, id);
        if (s == null) throw new Refuse("商铺不存在");
        return s;
    }

    private Order order(String id) {
        Order o = find(d.orders, id);
        if (o == null) throw new Refuse("订单不存在");
        return o;
    }

    /** The element of a data list with this id, or null. */
    private static <T extends Row> T find(List<T> list, String id) {
        for (T t : list) if (t.id.equals(id)) return t;
        return null;
    }

    private static List<String> ids(String s) {
        List<String> r = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) r.add(x.trim());
        return r;
    }

    private static List<Object> page(List<Object> rows, P p) {
        int n = p.get("number") == null ? 10 : p.num("number"), from = (p.get("page") == null ? 0 : p.num("page") - 1) * n;
        if (n < 1 || from < 0 || from >= rows.size()) return Collections.emptyList();
        return rows.subList(from, Math.min(rows.size(), from + n));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Request parameters: absent, empty and "null" values all read as null. */
    static class P {
        final Map<String, String> q;
        P(Map<String, String> q) { this.q = q; }
        String get(String k) {
            String v = q.get(k);
            return v == null || v.trim().isEmpty() || v.equals("null") ? null : v.trim();
        }
        int num(String k) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                throw new Refuse("数量不正确");
            }
        }
        /** A price as the app sends it: "200元" is 200; null when absent or not a number. */
        BigDecimal price(String k) {
            try {
                return get(k) == null ? null : new BigDecimal(get(k).replace("元", "").trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
