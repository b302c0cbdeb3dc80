// Part of the backend stand-in (see BackendServer): the income area's data, kept in Store (Store.income()):
// members' orders (JSON names of the app's app/model2/OrderInfo2), the cash-back record of an order (JSON
// names of app/model2/OrderRecord) and the banners (app/model2/AppEntry). Tests add data through these
// methods; the routes in IncomeRoutes filter and sum it.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class IncomeData {

    /** Order status: 1 pending (待收), 2 received, 3 refunded */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RECEIVED = 2;
    public static final int STATUS_REFUNDED = 3;

    /** Income type the app filters by (OptionPicker): 1 all, 2 consumption cash-back, 3 team commission, 4 today */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_CASH_BACK = 2;
    public static final int TYPE_TEAM = 3;
    public static final int TYPE_TODAY = 4;

    public static final class Order {
        public String id;
        public String userId;
        public String consumerName;
        public String storeName;
        /** the label the app shows, from the income type */
        public String orderType;
        public double cashbackAmount;
        public int paymentAmount;
        public long paymentTime;
        public int status;
        /** the balance text the income list shows, may be null */
        public String cash;
        /** 2 or 3 (TYPE_CASH_BACK, TYPE_TEAM); not sent */
        public transient int incomeType;
    }

    /** One consumption entry of a cash-back record */
    public static final class Consumption {
        public long paymentTime;
        public String paymentAmount;
        public int status;
        public String amount;
    }

    /** The cash-back record of an order */
    public static final class CashBack {
        public String id;
        public transient String userId;
        public transient String orderId;
        public String consumerName;
        public String storeName;
        public double paymentAmount;
        public long paymentTime;
        public double amount;
        public double balance;
        /** photo URLs separated by "," */
        public String inventoryUrl;
        public double inventoryBalance;
        public int status;
        public String refundAmount;
        public List<Consumption> orderDetailList = new ArrayList<>();
    }

    public static final class Banner {
        public String id;
        public String name;
        public String image;
        public String url;
        public int sort;
        /** 1 shown */
        public int status = 1;
        public long createTime;
    }

    private final List<Order> orders = new ArrayList<>();
    private final List<CashBack> cashBacks = new ArrayList<>();
    private final List<Banner> banners = new ArrayList<>();
    private long lastId;

    public synchronized Order addOrder(String userId, int incomeType, int status, String consumerName,
                                       double cashbackAmount, int paymentAmount, long paymentTime) {
        Order order = new Order();
        order.id = newId();
        order.userId = userId;
        order.incomeType = incomeType;
        order.orderType = incomeType == TYPE_TEAM ? "团队提成" : "消费返现";
        order.status = status;
        order.consumerName = consumerName;
        order.cashbackAmount = cashbackAmount;
        order.paymentAmount = paymentAmount;
        order.paymentTime = paymentTime;
        orders.add(order);
        return order;
    }

    /** Makes the order's cash-back record from the order; the caller fills in the rest */
    public synchronized CashBack addCashBack(Order order) {
        CashBack cashBack = new CashBack();
        cashBack.id = newId();
        cashBack.userId = order.userId;
        cashBack.orderId = order.id;
        cashBack.consumerName = order.consumerName;
        cashBack.storeName = order.storeName;
        cashBack.paymentAmount = order.paymentAmount;
        cashBack.paymentTime = order.paymentTime;
        cashBack.amount = order.cashbackAmount;
        cashBack.status = order.status;
        cashBacks.add(cashBack);
        return cashBack;
    }

    public synchronized Banner addBanner(String name, String image, String url, int sort) {
        Banner banner = new Banner();
        banner.id = newId();
        banner.name = name;
        banner.image = image;
        banner.url = url;
        banner.sort = sort;
        banner.createTime = System.currentTimeMillis();
        banners.add(banner);
        return banner;
    }

    /** The member's orders, newest payment first */
    public synchronized List<Order> orders(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId.equals(userId)) {
                list.add(order);
            }
        }
        list.sort((a, b) -> Long.compare(b.paymentTime, a.paymentTime));
        return list;
    }

    /** The member's cash-back record of the order, else null */
    public synchronized CashBack cashBack(String userId, String orderId) {
        for (CashBack cashBack : cashBacks) {
            if (cashBack.userId.equals(userId) && cashBack.orderId.equals(orderId)) {
                return cashBack;
            }
        }
        return null;
    }

    /** The shown banners by sort */
    public synchronized List<Banner> banners() {
        List<Banner> list = new ArrayList<>();
        for (Banner banner : banners) {
            if (banner.status == 1) {
                list.add(banner);
            }
        }
        list.sort((a, b) -> Integer.compare(a.sort, b.sort));
        return list;
    }

    /** Start of the day of the time, in ms */
    static long dayStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private String newId() {
        return String.valueOf(++lastId);
    }
}
