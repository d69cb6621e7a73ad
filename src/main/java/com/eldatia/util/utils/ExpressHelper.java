/*
 * Evaluates boolean condition strings with the BeanShell Interpreter. The list form walks the
 * Formula list in order, binds each InstValue variable that appears in the expression text, and
 * returns the first Formula whose expression is true. The caller then reads that Formula's Integer
 * value. Each evaluation creates a new Interpreter, so no bindings carry over from one formula to
 * the next.
 */
package com.eldatia.util.utils;

import bsh.Interpreter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ExpressHelper {

	/**
	 * These type codes decide how an InstValue string is bound: 1 parses it to an Integer and 2
	 * binds it as a String. Any other code leaves the variable unbound.
	 */
	static int VAR_TYPE_INTEGER = 1;
	static int VAR_TYPE_STRING = 2;

	public static void main(String[] args) {
		List<Formula> formulas= new ArrayList<Formula>();

		Formula f1 = new Formula();
		f1.setFormula("a>=20 && a<60");
		f1.setValue(1);
		formulas.add(f1);

		Formula f2 = new Formula();
		f2.setFormula("a>=60 && a<120");
		f2.setValue(2);
		formulas.add(f2);

		Formula f3 = new Formula();
		f3.setFormula("a>=120");
		f3.setValue(3);
		formulas.add(f3);

		InstValue value = new InstValue();
		// intValue() truncates 45.5 to 45, so the expression sees a=45. The first formula
		// (20<=a<60) matches, and the program prints 1.
		BigDecimal num = new BigDecimal(45.5);
		value.setValue(num.intValue()+"");
		value.setVarType(VAR_TYPE_INTEGER);
		value.setVar("a");

		Formula f = ExpressHelper.execute(formulas, value);
		System.out.print("计算结果："+f.getValue());
	}

	/**
	 * 对于传入的条件列表依次验证。
	 * 返回第一个结果为true的条件，没有则返回null
	 * @param formulas
	 * @param value
	 * @return
	 */
	public static Formula execute(List<Formula> formulas, InstValue value) {
		// The single value is wrapped in a one-element list so that the list overload does the
		// work.
		List<InstValue> values = new ArrayList<InstValue>();
		values.add(value);
		return ExpressHelper.execute(formulas, values);
	}

	/**
	 * 对于传入的条件列表依次验证。
	 * 返回第一个结果为true的条件，没有则返回null
	 * @param formulas
	 * @param values
	 * @return
	 */
	public static Formula execute(List<Formula> formulas, List<InstValue> values) {
		
		// Order matters: when conditions overlap, the earliest matching formula wins.
		if (null == formulas || formulas.isEmpty()) {
			return null;
		}

		for (Formula formula : formulas) {
			if (ExpressHelper.executeExpress(formula.getFormula(), values)) {
				return formula;
			}
		}

		return null;
	}

	/**
	 * 执行一个表达式判断
	 * @param formula 条件表达式
	 * @param var 条件中含有的参数内容
	 * @param value 参数值
	 * @return
	 */
	 public static boolean execute(String formula, String var, Object value) {
		Interpreter bsh = new Interpreter();
		Object obj = null;
		try{
			// The variable is bound only when its name occurs as a substring of the formula. For
			// example, var "a" also counts as present in "abc>1".
			if (formula.contains(var))
				bsh.set(var, value);
			obj = bsh.eval(formula);
		}catch(Exception e){
			throw new RuntimeException("执行条件判断出错:" + e.toString() , e);
		}
		// A result that is not Boolean, such as the Integer from an arithmetic expression, raises
		// a RuntimeException.
		if(obj.getClass().getName().equals("java.lang.Boolean")){
			return (Boolean) obj;
		}else{
			throw new RuntimeException("公式返回结果不是boolean");
		}
	 }

	 public static boolean executeExpress(String formula, List<InstValue> values) {
		// With no values, every formula counts as false without being evaluated, even a constant
		// "true".
		if (null == values || values.isEmpty()) {
			return false;
		}
		Interpreter bsh = new Interpreter();
		Object obj = null;
		try{
			for (InstValue value : values) {	//对于传递的每个变量
				if (formula.contains(value.getVar())) {	//如果变量在表达式中出现
					if(VAR_TYPE_INTEGER == value.getVarType()) {
						// A non-numeric value makes Integer.valueOf throw NumberFormatException,
						// which the catch below rewraps as a RuntimeException.
						bsh.set(value.getVar(), Integer.valueOf(value.getValue()));
					} else if(VAR_TYPE_STRING == value.getVarType()) {
						bsh.set(value.getVar(), value.getValue().toString());
					}
				}
			}
			obj = bsh.eval(formula);
		}catch(Exception e){
			throw new RuntimeException("执行条件判断出错:" + e.toString() , e);
		}
		if(obj.getClass().getName().equals("java.lang.Boolean")){
			return (Boolean) obj;
		}else{
			throw new RuntimeException("公式返回结果不是boolean");
		}
	 }

	 /**
	  * Holds one variable binding: its name as it appears in the formula, a type code matching
	  * VAR_TYPE_INTEGER or VAR_TYPE_STRING, and its value as text.
	  */
	 public static class InstValue {
		 String var;
		 int varType;
		 String value;
		 public String getVar() {
			 return var;
		 }
		 public void setVar(String var) {
			 this.var = var;
		 }
		 public int getVarType() {
			 return varType;
		 }
		 public void setVarType(int varType) {
			 this.varType = varType;
		 }
		 public String getValue() {
			 return value;
		 }
		 public void setValue(String value) {
			 this.value = value;
		 }
	 }

	/**
	 * Pairs a BeanShell condition with the Integer result that the caller reads when the condition
	 * is the first match.
	 */
	public static class Formula {
		String formula;
		Integer value;
		public String getFormula() {
			return formula;
		}
		public void setFormula(String formula) {
			this.formula = formula;
		}
		public Integer getValue() {
			return value;
		}
		public void setValue(Integer value) {
			this.value = value;
		}
	}
}
