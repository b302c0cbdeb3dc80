// Part of the backend stand-in (see BackendServer): a bank card (withdrawal channel) as the API sends it
// (the JSON names of the app's app/model2/BankAccount).
package backend;

public final class BankCard {
    public String id;
    public String userId;
    public String userName;
    public String accountHolder;
    public String accountNumber;
    public String accountBank;
    public String accountAddress;
    public String accountMobile;
    public long createTime;
    public long modifyTime;
}
