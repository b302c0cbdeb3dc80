// Part of the backend stand-in (see BackendServer): the home tab's paths — the member's income figures,
// the banners, the order list with its filters and paging, and an order's cash-back record. All computed
// from IncomeData (Store.income()).
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class IncomeRoutes {

    IncomeRoutes(BackendServer server) {
        IncomeData data = server.store().income();

        // AmountIncomeRequest: sums of the member's received orders — consumption cash-back (personal),
        // team commission (team), paid today (daily) and paid this month (monthly)
        server.route("user-info/getUserAmount/", request -> {
            long today = IncomeData.dayStart(System.currentTimeMillis());
            long monthStart = monthStart(System.currentTimeMillis());
            double personal = 0, team = 0, daily = 0, monthly = 0;
            for (IncomeData.Order order : data.orders(request.rest())) {
                if (order.status != IncomeData.STATUS_RECEIVED) {
                    continue;
                }
                if (order.incomeType == IncomeData.TYPE_TEAM) {
                    team += order.cashbackAmount;
                } else {
                    personal += order.cashbackAmount;
                }
                if (order.paymentTime >= today) {
                    daily += order.cashbackAmount;
                }
                if (order.paymentTime >= monthStart) {
                    monthly += order.cashbackAmount;
                }
            }
            Map<String, Double> amounts = new HashMap<>();
            amounts.put("personalAmount", personal);
            amounts.put("teamAmount", team);
            amounts.put("dailyAmount", daily);
            amounts.put("monthlyAmount", monthly);
            return Reply.ok(amounts);
        });

        // BannerRequest (and the screens' "sys-banner/getList")
        server.route("sys-banner/getList", request -> Reply.ok(data.banners()));

        // TradeOrdersRequest {current, size, status}; OrderRequest {current, size, status, type, year,
        // month, startTime, endTime}: the member's orders filtered by what was sent, one page of them, and
        // totalAmount = the cash-back of every filtered order
        server.route("user-order/getOrderByUserId/", request -> {
            List<IncomeData.Order> rows = new ArrayList<>();
            for (IncomeData.Order order : data.orders(request.rest())) {
                if (matches(order, request)) {
                    rows.add(order);
                }
            }
            double totalAmount = 0;
            for (IncomeData.Order order : rows) {
                totalAmount += order.cashbackAmount;
            }
            int size = intParam(request, "size", 0);
            int current = Math.max(1, intParam(request, "current", 1));
            Map<String, Object> page = new HashMap<>();
            page.put("total", rows.size());
            page.put("searchCount", true);
            if (size <= 0) {
                // no page size: every row on one page
                page.put("size", rows.size());
                page.put("current", 1);
                page.put("pages", 1);
                page.put("records", rows);
            } else {
                int from = Math.min(rows.size(), (current - 1) * size);
                page.put("size", size);
                page.put("current", current);
                page.put("pages", (rows.size() + size - 1) / size);
                page.put("records", rows.subList(from, Math.min(rows.size(), from + size)));
            }
            Map<String, Object> result = new HashMap<>();
            result.put("totalAmount", totalAmount);
            result.put("data", page);
            return Reply.ok(result);
        });

        // CashBackRequest {userId, orderDetailId}: the member's cash-back record of that order
        server.route("user-order/getCashBackDetailByOrderId", request -> {
            IncomeData.CashBack cashBack = data.cashBack(String.valueOf(request.param("userId")),
                    String.valueOf(request.param("orderDetailId")));
            return cashBack == null ? Reply.fail("记录不存在") : Reply.ok(cashBack);
        });
    }

    /**
     * status: that order status (absent: any). type: 1 or absent all, 2/3 that income type, 4 paid today.
     * startTime and endTime (both sent, "yyyy-M-d" or "yyyy-MM-dd"): paid on those days, both included;
     * otherwise year and month: paid in that month.
     */
    private static boolean matches(IncomeData.Order order, Request request) throws ParseException {
        int status = intParam(request, "status", 0);
        if (status != 0 && order.status != status) {
            return false;
        }
        int type = intParam(request, "type", IncomeData.TYPE_ALL);
        if (type == IncomeData.TYPE_TODAY) {
            if (order.paymentTime < IncomeData.dayStart(System.currentTimeMillis())) {
                return false;
            }
        } else if (type != IncomeData.TYPE_ALL && order.incomeType != type) {
            return false;
        }
        String startTime = request.param("startTime");
        String endTime = request.param("endTime");
        if (startTime != null && !startTime.isEmpty() && endTime != null && !endTime.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime() + 24L * 60 * 60 * 1000;
            return order.paymentTime >= start && order.paymentTime < end;
        }
        String year = request.param("year");
        String month = request.param("month");
        if (year != null && !year.isEmpty() && month != null && !month.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(order.paymentTime);
            return calendar.get(Calendar.YEAR) == Integer.parseInt(year)
                    && calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(month);
        }
        return true;
    }

    private static int intParam(Request request, String name, int absent) {
        String value = request.param(name);
        return value == null || value.isEmpty() ? absent : Integer.parseInt(value);
    }

    private static long monthStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(IncomeData.dayStart(millis));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }
}
