package LorriRen;

class CertificateListSerializer extends Asn1Constructed {
	public CertificateListSerializer() {
		// 49 is the DER tag for SET (0x31).
		tag = 49;
	}

	/**
	 * Every item must be an Asn1Object and is cast to CertificateChoice, so any other element
	 * type fails with a cast error.
	 */
	@Override
	public void encode(DerOutputStream b) throws ComponentException {
		DerOutputStream ub = new DerOutputStream();
		for (int i = 0; i < elements.size(); ++i) {
			if(!(elements.get(i) instanceof Asn1Object)) {
				throw new ComponentException(222, "Type validation error in ExtendedCertificatesAndCertificates.");
			}
			((CertificateChoice)elements.get(i)).encode(ub);
		}
		ub.writeTag(tag);
		b.write(ub.toByteArray());
	}
	
	@Override
	protected Asn1Object createElement() {
		return new CertificateChoice();
	}
}
