// Small working replacement for TalkingData's account: each setter sends the account's field
// through TalkingDataGA's log.
package com.tendcloud.tenddata;

/**
 * setAccount logs the id and returns an object that keeps only that id, so setLevel(5) on "a1"
 * logs "account a1 level=5".
 */
public class TDGAAccount {

    public enum AccountType {
        QQ
    }

    public enum Gender {
        MALE
    }

    private final String mAccountId;

    private TDGAAccount(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.send("account " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setLevel(int level) {
        set("level", level);
    }

    public void setGameServer(String gameServer) {
        set("gameServer", gameServer);
    }

    public void setAccountName(String accountName) {
        set("accountName", accountName);
    }

    public void setAccountType(AccountType accountType) {
        set("accountType", accountType);
    }

    public void setAge(int age) {
        set("age", age);
    }

    public void setGender(Gender gender) {
        set("gender", gender);
    }

    private void set(String field, Object value) {
        TalkingDataGA.send("account " + mAccountId + " " + field + "=" + value);
    }
}
