// Part of the backend stand-in (see BackendServer): the order centre's data (OrderRoutes): the service
// stores, and the members' orders, each with its photos, store, owner, amounts, consumption rows and
// operation log. Tests add stores here and read or change the stored orders (e.g. an audit's status).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class OrderData {

    /** Order statuses as the app names them */
    public static final int PENDING = 0, PROCESSING = 1, PASSED = 2, FAILED = 3, UNFINISHED = 4, DONE = 5,
            REFUNDING = 6, REFUNDED = 7, REFUND_REJECTED = 8;

    /** Operation log types: the order's own processing, its refund */
    public static final int LOG_ORDER = 1, LOG_REFUND = 2;

    /** A service store as store/getList sends it (the JSON names of the app's StoreInfo) */
    public static final class ServiceStore {
        public String id;
        public String storeName;
        public String address;
        public int status = 1;
    }

    /** A consumption row (the app's OrderInfo.OrderDetail); status 1 = cash back pending */
    public static final class Consumption {
        public String id;
        public double paymentAmount;
        public long paymentTime;
        public int status = 1;
    }

    /** An entry of an order's operation log (sys-operation-log) */
    public static final class OperationLog {
        public String orderId;
        public int type;
        public String content;
        public long createTime;
    }

    /** An order as the API sends it (the JSON names of the app's OrderCenterModel.RecordsModel and OrderInfo) */
    public static final class Order {
        public String id;
        public String title;
        /** the member the order is stored under, and the member it is attributed to */
        public String userId;
        public String userName;
        public String employeeId;
        public String employeeName;
        public String storeId;
        public String storeName;
        public String consumerName;
        public double paymentAmount;
        public long paymentTime;
        /** consumed when the order was posted */
        public double consumptionAmount;
        /** paymentAmount minus every consumption */
        public double inventoryBalance;
        /** photo URLs, comma-joined */
        public String inventoryUrl;
        public int status;
        public String statusRemark;
        /** the refunded amount (status 7) */
        public String amount;
        public long createTime;
        public long modifyTime;
        public List<Consumption> orderDetailList = new ArrayList<>();
        public List<OperationLog> operationLogList = new ArrayList<>();
    }

    private final List<ServiceStore> stores = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private long lastId;

    public synchronized ServiceStore addStore(String storeName, String address) {
        ServiceStore store = new ServiceStore();
        store.id = newId();
        store.storeName = storeName;
        store.address = address;
        stores.add(store);
        return store;
    }

    public synchronized List<ServiceStore> stores() {
        return new ArrayList<>(stores);
    }

    public synchronized ServiceStore store(String id) {
        for (ServiceStore store : stores) {
            if (store.id.equals(id)) {
                return store;
            }
        }
        return null;
    }

    /** Stores a new order, processing, and logs it */
    public synchronized Order add(Order order) {
        order.id = newId();
        order.status = PROCESSING;
        order.createTime = order.modifyTime = System.currentTimeMillis();
        orders.add(order);
        log(order, LOG_ORDER, "提交订单");
        return order;
    }

    public synchronized Order byId(String id) {
        for (Order order : orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** The user's orders, newest first */
    public synchronized List<Order> ofUser(String userId) {
        List<Order> result = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId.equals(userId)) {
                result.add(0, order);
            }
        }
        return result;
    }

    /** Sets the status (e.g. an audit or a refund decision) and logs it */
    public synchronized void setStatus(Order order, int status, String content) {
        order.status = status;
        order.modifyTime = System.currentTimeMillis();
        log(order, status >= REFUNDING ? LOG_REFUND : LOG_ORDER, content);
    }

    /** Adds a consumption row; the balance drops by the amount and an order used up is done */
    public synchronized Consumption consume(Order order, double amount, long paymentTime) {
        Consumption consumption = new Consumption();
        consumption.id = newId();
        consumption.paymentAmount = amount;
        consumption.paymentTime = paymentTime;
        order.orderDetailList.add(consumption);
        order.inventoryBalance = subtract(order.inventoryBalance, amount);
        order.modifyTime = System.currentTimeMillis();
        log(order, LOG_ORDER, "添加消费" + BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP));
        if (order.inventoryBalance == 0) {
            setStatus(order, DONE, "订单完成");
        }
        return consumption;
    }

    public synchronized void log(Order order, int type, String content) {
        OperationLog log = new OperationLog();
        log.orderId = order.id;
        log.type = type;
        log.content = content;
        log.createTime = System.currentTimeMillis();
        order.operationLogList.add(log);
    }

    /** a - b without binary rounding errors (100 - 30.1 = 69.9) */
    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    private String newId() {
        return String.valueOf(++lastId);
    }
}
