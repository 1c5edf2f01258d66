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

    // The registration screens' names for the holder data; PaymentClient sends swiftCode as the
    // owner name, bankCode as e-mail, bankName as birth date, branchName as nationality,
    // accountHolderType as gender and accountNumber as id number.
    public String cellphone;
    public String vatNumber;

    public String getHolderName() { return swiftCode; }
    public void setHolderName(String holderName) { swiftCode = holderName; }
    public String getEmail() { return bankCode; }
    public void setEmail(String email) { bankCode = email; }
    public String getBirthday() { return bankName; }
    public void setBirthday(String birthday) { bankName = birthday; }
    public String getNationality() { return branchName; }
    public void setNationality(String nationality) { branchName = nationality; }
    public void setSex(String sex) { accountHolderType = sex; }
    public String getTaxId() { return accountNumber; }
    public void setIban(String iban) { this.iban = iban; }
    public void setStreet(String street) { this.street = street; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public void setCity(String city) { this.city = city; }
    public void setCountry(String country) { this.country = country; }
    public void setCellphone(String cellphone) { this.cellphone = cellphone; }
    public String getVatNumber() { return vatNumber; }
    public void setVatNumber(String vatNumber) { this.vatNumber = vatNumber; }
}
