// Part of the backend stand-in (see BackendServer): the order centre's paths (user-order/*,
// order-detail/*, order-refund/*, the operation log, the store and owner lists), on OrderData.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    /** The statuses each order-centre tab lists (the list request's status is the tab, 1 = all) */
    private static final int[][] TAB_STATUSES = {
            null,
            null,
            {OrderData.PENDING, OrderData.PROCESSING, OrderData.UNFINISHED},
            {OrderData.PASSED, OrderData.DONE},
            {OrderData.FAILED},
            {OrderData.REFUNDING, OrderData.REFUNDED, OrderData.REFUND_REJECTED},
    };

    OrderRoutes(BackendServer server) {
        Store store = server.store();
        OrderData data = store.orders;

        // StoreListRequest: the service stores
        server.route("store/getList", request -> Reply.ok(data.stores()));

        // OrderUserRequest: the members an order can be attributed to
        server.route("user-info/getList", request -> Reply.ok(store.members()));

        // OrderCenterListRequest {userId, status (the tab), current (from 1), size}: one page of the user's orders
        server.route("user-order/getOrderlist", request -> {
            String status = request.param("status");
            int[] statuses = status == null ? null : TAB_STATUSES[Integer.parseInt(status)];
            List<OrderData.Order> matching = new ArrayList<>();
            for (OrderData.Order order : data.ofUser(request.param("userId"))) {
                if (statuses == null || Arrays.stream(statuses).anyMatch(s -> s == order.status)) {
                    matching.add(order);
                }
            }
            int current = Integer.parseInt(request.param("current"));
            int size = Integer.parseInt(request.param("size"));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("current", current);
            page.put("size", size);
            page.put("total", matching.size());
            page.put("pages", (matching.size() + size - 1) / size);
            page.put("records", matching.subList(Math.min((current - 1) * size, matching.size()),
                    Math.min(current * size, matching.size())));
            return Reply.ok(page);
        });

        // OrderDetailRequest {orderId, userId}: the order with its consumption rows and operation log
        server.route("user-order/getOrderDetailByOrderId", request -> {
            OrderData.Order order = data.byId(request.param("orderId"));
            return order == null ? Reply.fail("订单不存在") : Reply.ok(order);
        });

        // PostOrderRequest (JSON): a new order, or (with id) a rejected order changed and sent back to review
        server.route("user-order/saveOrUpdateOrder", request -> {
            JsonObject params = request.params();
            OrderData.ServiceStore serviceStore = data.store(request.param("storeId"));
            Member user = member(store, request.param("userId"));
            Member employee = member(store, request.param("employeeId"));
            double payment = number(params, "paymentAmount");
            double consumption = number(params, "consumptionAmount");
            if (serviceStore == null || user == null || employee == null) {
                return Reply.fail("门店或用户不存在");
            }
            if (consumption > payment) {
                return Reply.fail("消费金额不能大于支付金额");
            }
            OrderData.Order order = request.param("id") == null ? new OrderData.Order() : data.byId(request.param("id"));
            if (order == null || (order.id != null && order.status != OrderData.FAILED)) {
                return Reply.fail("订单不可修改");
            }
            synchronized (data) {
                order.title = request.param("title");
                order.userId = user.id;
                order.userName = user.name;
                order.employeeId = employee.id;
                order.employeeName = employee.name;
                order.storeId = serviceStore.id;
                order.storeName = serviceStore.storeName;
                order.consumerName = request.param("consumerName");
                order.paymentAmount = payment;
                order.paymentTime = Long.parseLong(request.param("paymentTime"));
                order.consumptionAmount = consumption;
                order.inventoryBalance = OrderData.subtract(payment, consumption);
                order.inventoryUrl = request.param("inventoryUrl");
            }
            if (order.id == null) {
                data.add(order);
            } else {
                data.setStatus(order, OrderData.PROCESSING, "修改订单");
            }
            return Reply.ok(order.id);
        });

        // OrderRefundRequest {userId, orderId} (JSON): a refund of the balance is applied for
        server.route("order-refund/saveOrderRefun", request -> {
            OrderData.Order order = data.byId(request.param("orderId"));
            if (order == null || !order.userId.equals(request.param("userId"))) {
                return Reply.fail("订单不存在");
            }
            if (order.status != OrderData.PASSED && order.status != OrderData.REFUND_REJECTED) {
                return Reply.fail("当前订单不可退款");
            }
            if (order.inventoryBalance <= 0) {
                return Reply.fail("清单余额为0");
            }
            data.setStatus(order, OrderData.REFUNDING, "申请退款");
            return Reply.ok(order.id);
        });

        // OrderContinueRequest: user-order/updateOrder/{orderId}, service goes on after a refused refund
        server.route("user-order/updateOrder/", request -> {
            OrderData.Order order = data.byId(request.rest());
            if (order == null || order.status != OrderData.REFUND_REJECTED) {
                return Reply.fail("当前订单不可继续服务");
            }
            data.setStatus(order, OrderData.PASSED, "继续服务");
            return Reply.ok(order.id);
        });

        // ContinueConsumeRequest {orderId, consumptionAmount, paymentTime (ms)} (JSON): a consumption row
        server.route("order-detail/saveOrderDetail", request -> {
            OrderData.Order order = data.byId(request.param("orderId"));
            double amount = number(request.params(), "consumptionAmount");
            if (order == null || order.status != OrderData.PASSED) {
                return Reply.fail("当前订单不可添加消费");
            }
            if (amount <= 0 || amount > order.inventoryBalance) {
                return Reply.fail("消费金额需大于0且不超过清单余额");
            }
            return Reply.ok(data.consume(order, amount, Long.parseLong(request.param("paymentTime"))).id);
        });

        // OrderOperationLogRequest {orderId, type}: the order's log, oldest first; type 0 = every type
        server.route("sys-operation-log/getLogByOrderAndType", request -> {
            OrderData.Order order = data.byId(request.param("orderId"));
            if (order == null) {
                return Reply.fail("订单不存在");
            }
            int type = Integer.parseInt(request.param("type"));
            List<OrderData.OperationLog> logs = new ArrayList<>();
            synchronized (data) {
                for (OrderData.OperationLog log : order.operationLogList) {
                    if (type == 0 || log.type == type) {
                        logs.add(log);
                    }
                }
            }
            return Reply.ok(logs);
        });
    }

    private static Member member(Store store, String id) {
        for (Member member : store.members()) {
            if (member.id.equals(id)) {
                return member;
            }
        }
        return null;
    }

    private static double number(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }
}
