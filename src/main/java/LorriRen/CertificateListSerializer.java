package LorriRen;

class CertificateListSerializer extends DerSetOf {
	public CertificateListSerializer() {
		// 49 is the DER tag for SET (0x31).
		tag = 49;
	}

	/**
	 * Every item must be an Asn1Element and is cast to CertificateChoice, so any other element
	 * type fails with a cast error.
	 */
	@Override
	public void encode(DerEncoder b) throws ComponentException {
		DerEncoder ub = new DerEncoder();
		for (int i = 0; i < items.size(); ++i) {
			if(!(items.get(i) instanceof Asn1Element)) {
				throw new ComponentException(222, "Type validation error in ExtendedCertificatesAndCertificates.");
			}
			((CertificateChoice)items.get(i)).encode(ub);
		}
		ub.finish(tag);
		b.writeRaw(ub.toByteArray());
	}
	
	@Override
	protected Asn1Element createElement() {
		return new CertificateChoice();
	}
}
