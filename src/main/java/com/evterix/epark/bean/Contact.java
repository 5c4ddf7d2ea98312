/*
 * Holds one phone contact: a name, a number, a sort key and a copy of the number stripped of
 * separators. equals and hashCode both compare name, number and sortKey, so the class works as a
 * key in hash-based collections.
 */
package com.evterix.epark.bean;

public class Contact {
	public String name;
	public String number;
	// 联系人姓名拼音的首字母
	public String sortKey;
	// 特殊处理后的手机号码（去除"-"和空格符）
	public String simpleNumber;

	public Contact() {

	}

	public Contact(String name, String number, String sortKey) {
		this.name = name;
		this.number = number;
		this.sortKey = sortKey;
		if (number != null) {
			// Removes every hyphen and whitespace character, so "12-34 56" becomes "123456". With
			// a null number, simpleNumber stays null.
			this.simpleNumber = number.replaceAll("\\-|\\s", "");
		}
	}

	/**
	 * simpleNumber is left out here and in equals, which keeps the two methods consistent with
	 * each other. It only counts as derived from number when the three-argument constructor builds
	 * the object.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((number == null) ? 0 : number.hashCode());
		result = prime * result + ((sortKey == null) ? 0 : sortKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Contact other = (Contact) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (number == null) {
			if (other.number != null)
				return false;
		} else if (!number.equals(other.number))
			return false;
		if (sortKey == null) {
			if (other.sortKey != null)
				return false;
		} else if (!sortKey.equals(other.sortKey))
			return false;
		return true;
	}
}
