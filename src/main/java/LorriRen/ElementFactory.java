/*
 * Builds the script element for a parsed keyword node by testing the node's keyword against each
 * element class's MATCHER in a fixed order and constructing the first class that accepts it. A
 * node that already carries an element yields null, so each node is bound at most once. Names
 * rejected by KeywordChecker, and keywords accepted by no matcher or registry entry, raise
 * ScriptParseException. After binding, the node is added to its parent's element when that element
 * is a MultipleTablesElement, so a parent must be bound before its children for that link to be
 * made.
 */
package LorriRen;

import java.util.Enumeration;

public class ElementFactory {

    /**
     * Returns the new element, or null when the node was already bound; callers must allow for
     * that null.
     */
    public static ScriptElement createElement(KeywordNode keywordNode) throws ScriptParseException {
        ScriptElement element = null;
        // Two values are read from the node: getName decides whether the keyword is known at all,
        // while getKeyword picks the element class.
        String keyword = keywordNode.getKeyword();

        // Bailing out early keeps a second call from replacing an element that other code may
        // already hold through keywordNode.element.
        if (keywordNode.element != null) {
            return null;
        }

        // An unknown name throws before any matcher runs, even if some MATCHER would accept the
        // keyword.
        if (KeywordChecker.isKnown(keywordNode.getName())) {

            // The chain is ordered and the first accepting MATCHER wins, so moving a branch
            // changes which class is built whenever two matchers accept the same keyword.
            if (FirstKeywordElement.MATCHER.matches(keyword)) {
                element = new FirstKeywordElement(keywordNode);

            } else if (SecondKeywordElement.MATCHER.matches(keyword)) {
                element = new SecondKeywordElement(keywordNode);

            } else if (ThirdKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirdKeywordElement(keywordNode);

            } else if (FourthKeywordElement.MATCHER.matches(keyword)) {
                element = new FourthKeywordElement(keywordNode);

            } else if (UserFunctionElement.MATCHER.matches(keyword)) {
                // A keyword accepted here never reaches the loop branch below, which can also
                // produce a UserFunctionElement.
                element = new UserFunctionElement(keywordNode);

            } else if (FifthKeywordElement.MATCHER.matches(keyword)) {
                element = new FifthKeywordElement(keywordNode);

            } else if (SixthKeywordElement.MATCHER.matches(keyword)) {
                element = new SixthKeywordElement(keywordNode);

            } else if (SeventhKeywordElement.MATCHER.matches(keyword)) {
                element = new SeventhKeywordElement(keywordNode);

            } else if (EighthKeywordElement.MATCHER.matches(keyword)) {
                element = new EighthKeywordElement(keywordNode);

            } else if (NinthKeywordElement.MATCHER.matches(keyword)) {
                element = new NinthKeywordElement(keywordNode);

            } else if (TenthKeywordElement.MATCHER.matches(keyword)) {
                element = new TenthKeywordElement(keywordNode);

            } else if (EleventhKeywordElement.MATCHER.matches(keyword)) {
                element = new EleventhKeywordElement(keywordNode);

            } else if (TwelfthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwelfthKeywordElement(keywordNode);

            } else if (ThirteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirteenthKeywordElement(keywordNode);

            } else if (FourteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new FourteenthKeywordElement(keywordNode);

            } else if (FifteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new FifteenthKeywordElement(keywordNode);

            } else if (SixteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new SixteenthKeywordElement(keywordNode);

            } else if (SeventeenthKeywordElement.MATCHER.matches(keyword)) {
                element = new SeventeenthKeywordElement(keywordNode);

            } else if (EighteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new EighteenthKeywordElement(keywordNode);

            } else if (NineteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new NineteenthKeywordElement(keywordNode);

            } else if (TwentiethKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentiethKeywordElement(keywordNode);

            } else if (TwentyFirstKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyFirstKeywordElement(keywordNode);

            } else if (TwentySecondKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentySecondKeywordElement(keywordNode);

            } else if (TwentyThirdKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyThirdKeywordElement(keywordNode);

            } else if (TwentyFourthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyFourthKeywordElement(keywordNode);

            } else if (TwentyFifthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyFifthKeywordElement(keywordNode);

            } else if (TwentySixthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentySixthKeywordElement(keywordNode);

            } else if (TwentySeventhKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentySeventhKeywordElement(keywordNode);

            } else if (TwentyEighthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyEighthKeywordElement(keywordNode);

            } else if (TwentyNinthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyNinthKeywordElement(keywordNode);

            } else if (LoopElement.MATCHER.matches(keyword)) {
                /* children whose names start with "op" select the flagged user function form */
                boolean hasOpChild=false;
                // The scan reads only the node's direct children, and it stops at the first match.
                Enumeration<ChildNode> children= keywordNode.children.elements();
                while(children.hasMoreElements()){
                    ChildNode child= children.nextElement();
                    // The test ignores case, so a child named "Operand" or "OPTION" both count as
                    // "op" children.
                    if(child.getName().toLowerCase().startsWith("op")){
                        hasOpChild=true;
                        break;
                    }
                }
                // With such a child, a loop keyword becomes a UserFunctionElement flagged as
                // loop-defined. Without one, it stays a plain LoopElement.
                if(hasOpChild){
                    element = new UserFunctionElement(keywordNode);
                    ((UserFunctionElement)element).setLoopDefined(true);
                }else{
                    element = new LoopElement(keywordNode);
                }

            } else if (ThirtiethKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtiethKeywordElement(keywordNode);

            } else if (ThirtyFirstKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyFirstKeywordElement(keywordNode);

            } else if (ThirtySecondKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtySecondKeywordElement(keywordNode);

            } else if (ThirtyThirdKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyThirdKeywordElement(keywordNode);

            } else if (ThirtyFourthKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyFourthKeywordElement(keywordNode);

            } else if (ThirtyFifthKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyFifthKeywordElement(keywordNode);
            } else if (KeywordRegistry.getKeywords().containsKey(keyword)) {
                // The registry is consulted last with an exact key lookup, so any built-in matcher
                // that accepts a keyword shadows a registered entry of the same name.
                element = new RegisteredKeywordElement(keywordNode);

            } else {
                // This message quotes the keyword. The outer failure below quotes the node name
                // instead, because that is the value the known-name check rejected.
                throw new ScriptParseException("rsb:parse", "Could not recognize the keyword '" + keyword
                        + "'. Please verify the keyword name.", keywordNode);
            }
        } else {
            throw new ScriptParseException("rsb:parse", "Could not recognize the keyword '" + keywordNode.getName()
                    + "'. Please verify the keyword name.", keywordNode);
        }

        // Every branch that reaches this point has assigned a new element, so the node is never
        // bound to null here. Storing it before the parent step means the node is already bound
        // when the parent element receives it.
        keywordNode.element = element;

        // register this node with an enclosing multiple-tables element
        if ((keywordNode.getParent() != null) && (keywordNode.getParent().element instanceof MultipleTablesElement)) {
            ((MultipleTablesElement) keywordNode.getParent().element).addChild(keywordNode);
        }
        // The same instance is returned that was stored on the node, so the caller and the node
        // refer to one element.
        return element;
    }
}
