// Stand-in for the Adyen client-side encryption library's com.adyen.cse.Card: no encryption is available here, so serializing refuses.
package com.adyen.cse;

public class Card {
	public String serialize(String publicKey) throws EncrypterException {
		throw new EncrypterException("Client-side card encryption is not available", null);
	}
}
