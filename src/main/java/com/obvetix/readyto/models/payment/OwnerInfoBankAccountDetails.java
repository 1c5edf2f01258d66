package com.obvetix.readyto.models.payment;

/**
 * The owner's bank account with the holder's address.
 */
public class OwnerInfoBankAccountDetails {
    public String accountHolderType;
    public String iban;
    public String accountNumber;
    public String bankName;
    public String bankCode;
    public String swiftCode;
    public String branchName;
    public String street;
    public String houseNumber;
    public String postalCode;
    public String city;
    public String country;
}
