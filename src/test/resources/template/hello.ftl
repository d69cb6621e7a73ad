Hello ${name}, ${items?size} items<#list items as item> ${item}</#list>
