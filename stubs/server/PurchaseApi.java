package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Purchase area: the products on sale (/Product/getProductsList), the orders placed from the order pages
 * (/Pay/multiClassOrder, /Pay/order) and their payment (/Pay/confirmOrderPort, /Api/Pay/confirmOrder, /Pay/checkOrder);
 * also the permission settings pages' texts (/Tool/visitConfig).
 * Products are set up by the school (here: {@link #addProduct}); the permission texts are published from the start
 * (more through {@link #addPermission}, {@link #addPermissionDesc}); orders are what the app placed. There is no payment provider here: confirmOrder hands
 * out the provider's order string, and an order only becomes paid on the provider's notice, which never comes.
 */
public final class PurchaseApi {

    private static final Map<Backend, PurchaseApi> AREAS = new WeakHashMap<>();

    /** product groups: {"type" (point, month, classes, na), "title", "desc", "product_lists"} */
    private final List<JSONObject> productGroups = new CopyOnWriteArrayList<>();
    /** orders by id: {"orderId", "userId", "goodsId", "total", "paid", "status": 1 paid, 2 unpaid} */
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    /** permission sections: {"sectionTitle", "list": [{"type", "title", "subTitle"}]} */
    private final List<JSONObject> permissionGroups = new CopyOnWriteArrayList<>();
    /** a permission's detail: blocks of {"style", "content"}, by type */
    private final Map<Integer, JSONArray> permissionDescs = new ConcurrentHashMap<>();
    private int nextId = 1;
    /** the school's purchase page (setProductPage) */
    private volatile String productPage = "";

    public static synchronized PurchaseApi of(Backend backend) {
        return AREAS.get(backend);
    }

    static void register(Backend b) {
        PurchaseApi area = new PurchaseApi();
        synchronized (PurchaseApi.class) {
            AREAS.put(b, area);
        }
        b.route("/Product/getProductsList", r -> {
            if (b.store.userOf(r) == null) {
                return res(0, "请先登录");
            }
            JSONObject o = res(1, "");
            o.getJSONObject("res").put("productsList", new JSONArray(new java.util.ArrayList<Object>(area.productGroups)));
            o.getJSONObject("res").put("ad", new JSONArray());
            return o;
        });
        Api.Handler placeOrder = r -> {
            // the order page: the order placed for the product, to be paid
            Store.User user = b.store.userOf(r);
            String goodsId = r.params.containsKey("point_id") ? r.get("point_id") : r.get("goodsId");
            JSONObject product = area.product(goodsId);
            String page;
            if (user == null) {
                page = "请先登录";
            } else if (product == null) {
                page = "商品已下架";
            } else {
                String id = area.addOrder(user.userId, goodsId, product.getString("discount_price"));
                page = "订单 " + id + "：" + product.getString("name") + " ￥" + product.getString("discount_price") + "，待支付"
                        + " <a href=\"" + payLink(id, user.userId) + "\">立即支付</a>";
            }
            return ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        };
        b.route("/Pay/multiClassOrder", placeOrder);
        b.route("/Pay/order", placeOrder);
        b.route("/Pay/confirmOrderPort", r -> {
            JSONObject o = res(1, "");
            o.getJSONObject("res").put("port", "80");
            return o;
        });
        b.route("/Api/Pay/confirmOrder", r -> {
            Store.User user = b.store.userOf(r);
            JSONObject order = area.orders.get(r.get("order_id"));
            if (user == null || order == null || !user.userId.equals(order.getString("userId"))) {
                return res(0, "订单不存在");
            }
            if (order.getIntValue("status") == 1) {
                return res(0, "订单已支付");
            }
            int left = toInt(order.getString("total")) - toInt(order.getString("paid"));
            String fee = r.params.containsKey("total_fee") ? r.get("total_fee") : String.valueOf(left);
            if (toInt(fee) <= 0 || toInt(fee) > left) {
                return res(0, "支付金额有误");
            }
            // the provider's order string (Alipay) or prepay parameters (WeChat) for this order and amount
            int payType = "1".equals(r.get("pay_type")) ? 1 : 2;
            JSONObject o = res(1, "");
            JSONObject res = o.getJSONObject("res");
            res.put("pay_type", payType);
            if (payType == 1) {
                JSONObject wx = new JSONObject();
                wx.put("prepayid", order.getString("orderId"));
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", Long.toHexString(System.nanoTime()));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                res.put("wx_pay", wx);
            } else {
                res.put("ali_pay", "out_trade_no=" + order.getString("orderId") + "&total_amount=" + fee);
            }
            return o;
        });
        b.route("/Pay/checkOrder", r -> {
            JSONObject order = area.orders.get(r.get("prepayid"));
            String page = order == null ? "订单不存在"
                    : "订单 " + order.getString("orderId") + (order.getIntValue("status") == 1 ? "：已支付" : "：未支付");
            return ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8);
        });
        area.publishPermissionTexts();
        b.route("/Tool/visitConfig", r -> {
            int type = toInt(r.get("type"));
            JSONObject data = new JSONObject();
            if (type == 10000) {
                data.put("permissionGroups", new JSONArray(new java.util.ArrayList<Object>(area.permissionGroups)));
            } else if (area.permissionDescs.containsKey(type)) {
                data.put("desc", area.permissionDescs.get(type));
            } else {
                return Api.fail(0, "没有这项权限的说明");
            }
            return Api.ok(data);
        });
    }

    /** The order page's pay link (the app starts the payment on it), signed over its parameters as the app checks it. */
    private static String payLink(String orderId, String userId) {
        java.util.TreeMap<String, String> params = new java.util.TreeMap<>();
        params.put("orderid", orderId);
        params.put("payMethod", "alipay");
        params.put("uid", userId);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> kv : params.entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(kv.getKey()).append('=').append(kv.getValue());
        }
        return "/wappay/prepayOrder?" + query + "&sign=" + SettingApi.md5(query.toString());
    }

    /** Adds a product to the group of that type and title (made on first use); returns its id. */
    public synchronized String addProduct(String groupType, String groupTitle, String name, String price, String discountPrice) {
        JSONObject group = null;
        for (JSONObject g : productGroups) {
            if (groupType.equals(g.getString("type")) && groupTitle.equals(g.getString("title"))) {
                group = g;
            }
        }
        if (group == null) {
            group = new JSONObject();
            group.put("type", groupType);
            group.put("title", groupTitle);
            group.put("product_lists", new JSONArray());
            productGroups.add(group);
        }
        JSONObject product = new JSONObject();
        String id = "p" + nextId++;
        product.put("id", id);
        product.put("name", name);
        product.put("price", price);
        product.put("discount_price", discountPrice);
        group.getJSONArray("product_lists").add(product);
        return id;
    }

    /** The school's purchase page (a web page), offered to students who set their identity. */
    public void setProductPage(String url) {
        productPage = url;
    }

    /** The school's purchase page ("" while none). */
    String productPage() {
        return productPage;
    }

    /** Whether the school has products on sale (students may buy). */
    boolean onSale() {
        return !productGroups.isEmpty();
    }

    /** An unpaid order of the user for the product; returns its id. */
    public synchronized String addOrder(String userId, String goodsId, String total) {
        JSONObject o = new JSONObject();
        String id = String.valueOf(100000 + nextId++);
        o.put("orderId", id);
        o.put("userId", userId);
        o.put("goodsId", goodsId);
        o.put("total", total);
        o.put("paid", "0");
        o.put("status", 2);
        orders.put(id, o);
        return id;
    }

    /** 1 paid, 2 unpaid; 0 when there is no such order. */
    public int orderStatus(String orderId) {
        JSONObject o = orders.get(orderId);
        return o == null ? 0 : o.getIntValue("status");
    }

    /** The permission texts the school publishes from the start: why the app asks for each, and what it does with it. */
    private void publishPermissionTexts() {
        addPermission("上课需要", 1, "相机", "上课时让老师看到孩子");
        addPermission("上课需要", 2, "麦克风", "上课时和老师说话、跟读评分");
        addPermission("学习资料", 3, "存储", "保存下载的课件、绘本和录音");
        addPermission("学习提醒", 4, "日历", "把约好的课写进日历提醒");
        addPermission("学习提醒", 5, "通知", "上课前和老师留言时提醒");
        addPermission("上课需要", 6, "蓝牙", "上课时使用蓝牙耳机");
        addPermissionDesc(1, 1, "相机权限的使用", 2, "仅在上课、拍照上传作业和更换头像时使用相机，不在后台拍摄。");
        addPermissionDesc(2, 1, "麦克风权限的使用", 2, "仅在上课、跟读和口语评测时录音，录音只用于本次课程。");
        addPermissionDesc(3, 1, "存储权限的使用", 2, "用于保存下载的课件、绘本、视频和录音，可在“我的下载”中删除。");
        addPermissionDesc(4, 1, "日历权限的使用", 2, "把约好的课程写入系统日历，课前提醒；不读取其他日程。");
        addPermissionDesc(5, 1, "通知权限的使用", 2, "用于上课提醒、老师留言和订单消息。");
        addPermissionDesc(6, 1, "蓝牙权限的使用", 2, "仅用于连接蓝牙耳机上课。");
    }

    /** Adds a permission to the section of that title (made on first use). */
    public synchronized void addPermission(String sectionTitle, int type, String title, String subTitle) {
        JSONObject section = null;
        for (JSONObject s : permissionGroups) {
            if (sectionTitle.equals(s.getString("sectionTitle"))) {
                section = s;
            }
        }
        if (section == null) {
            section = new JSONObject();
            section.put("sectionTitle", sectionTitle);
            section.put("list", new JSONArray());
            permissionGroups.add(section);
        }
        JSONObject p = new JSONObject();
        p.put("type", type);
        p.put("title", title);
        p.put("subTitle", subTitle);
        section.getJSONArray("list").add(p);
    }

    /** Adds a block of texts ({style, content} pairs: 1 title, 2 body, 3 subtitle, 4 note) to a permission's detail. */
    public void addPermissionDesc(int type, Object... styleAndContent) {
        JSONArray block = new JSONArray();
        for (int i = 0; i + 1 < styleAndContent.length; i += 2) {
            JSONObject d = new JSONObject();
            d.put("style", styleAndContent[i]);
            d.put("content", styleAndContent[i + 1]);
            block.add(d);
        }
        permissionDescs.computeIfAbsent(type, k -> new JSONArray()).add(block);
    }

    private JSONObject product(String id) {
        for (JSONObject g : productGroups) {
            for (Object p : g.getJSONArray("product_lists")) {
                if (id.equals(((JSONObject) p).getString("id"))) {
                    return (JSONObject) p;
                }
            }
        }
        return null;
    }

    private static JSONObject res(int code, String remindMsg) {
        JSONObject res = new JSONObject();
        res.put("remindMsg", remindMsg);
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("res", res);
        return o;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
