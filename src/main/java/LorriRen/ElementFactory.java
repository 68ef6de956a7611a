package LorriRen;

import java.util.Enumeration;

/**
 * Maps a parsed keyword node to its concrete script element, in a fixed order of matcher checks;
 * the first matcher that accepts the keyword wins, so moving a branch can change which element a
 * keyword becomes.
 */
public class ElementFactory {

    public static ScriptElement createElement(KeywordNode keywordElement) throws ScriptParseException {
        ScriptElement element = null;
        String keyword = keywordElement.getKeyword();

        // A node that already carries an element yields null rather than a second element, so
        // callers must treat null as "already built", not as failure.
        if (keywordElement.element != null) {
            return null;
        }

        // The node's name is checked against the known set before the keyword is tried against any
        // matcher; an unknown name fails here with the name, not the keyword, in the message.
        if (KeywordChecker.isKnown(keywordElement.getName())) {

            if (FirstKeywordElement.MATCHER.matches(keyword)) {
                element = new FirstKeywordElement(keywordElement);

            } else if (SecondKeywordElement.MATCHER.matches(keyword)) {
                element = new SecondKeywordElement(keywordElement);

            } else if (ThirdKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirdKeywordElement(keywordElement);

            } else if (FourthKeywordElement.MATCHER.matches(keyword)) {
                element = new FourthKeywordElement(keywordElement);

            } else if (UserFunctionElement.MATCHER.matches(keyword)) {
                element = new UserFunctionElement(keywordElement);

            } else if (FifthKeywordElement.MATCHER.matches(keyword)) {
                element = new FifthKeywordElement(keywordElement);

            } else if (SixthKeywordElement.MATCHER.matches(keyword)) {
                element = new SixthKeywordElement(keywordElement);

            } else if (SeventhKeywordElement.MATCHER.matches(keyword)) {
                element = new SeventhKeywordElement(keywordElement);

            } else if (EighthKeywordElement.MATCHER.matches(keyword)) {
                element = new EighthKeywordElement(keywordElement);

            } else if (NinthKeywordElement.MATCHER.matches(keyword)) {
                element = new NinthKeywordElement(keywordElement);

            } else if (TenthKeywordElement.MATCHER.matches(keyword)) {
                element = new TenthKeywordElement(keywordElement);

            } else if (EleventhKeywordElement.MATCHER.matches(keyword)) {
                element = new EleventhKeywordElement(keywordElement);

            } else if (TwelfthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwelfthKeywordElement(keywordElement);

            } else if (ThirteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirteenthKeywordElement(keywordElement);

            } else if (FourteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new FourteenthKeywordElement(keywordElement);

            } else if (FifteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new FifteenthKeywordElement(keywordElement);

            } else if (SixteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new SixteenthKeywordElement(keywordElement);

            } else if (SeventeenthKeywordElement.MATCHER.matches(keyword)) {
                element = new SeventeenthKeywordElement(keywordElement);

            } else if (EighteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new EighteenthKeywordElement(keywordElement);

            } else if (NineteenthKeywordElement.MATCHER.matches(keyword)) {
                element = new NineteenthKeywordElement(keywordElement);

            } else if (TwentiethKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentiethKeywordElement(keywordElement);

            } else if (TwentyFirstKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyFirstKeywordElement(keywordElement);

            } else if (TwentySecondKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentySecondKeywordElement(keywordElement);

            } else if (TwentyThirdKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyThirdKeywordElement(keywordElement);

            } else if (TwentyFourthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyFourthKeywordElement(keywordElement);

            } else if (TwentyFifthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyFifthKeywordElement(keywordElement);

            } else if (TwentySixthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentySixthKeywordElement(keywordElement);

            } else if (TwentySeventhKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentySeventhKeywordElement(keywordElement);

            } else if (TwentyEighthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyEighthKeywordElement(keywordElement);

            } else if (TwentyNinthKeywordElement.MATCHER.matches(keyword)) {
                element = new TwentyNinthKeywordElement(keywordElement);

            } else if (LoopElement.MATCHER.matches(keyword)) {
                /* children whose names start with "op" select the flagged user function form */
                boolean BConis=false;
                // Only direct children are scanned, and the scan stops at the first match, so one
                // child named with the prefix is enough.
                Enumeration ics= keywordElement.children.elements();
                while(ics.hasMoreElements()){
                    ChildNode ic= (ChildNode)ics.nextElement();
                    // The prefix test is case-insensitive because the name is lowercased first, so
                    // "OP", "Op" and "op" all count.
                    if(ic.getName().toLowerCase().startsWith("op")){
                        BConis=true;
                        break;
                    }
                }
                // The same keyword builds a UserFunctionElement marked as loop-defined when such a
                // child exists, and a plain LoopElement otherwise; UserFunctionElement is also
                // matched earlier on its own matcher.
                if(BConis){
                    element = new UserFunctionElement(keywordElement);
                    ((UserFunctionElement)element).setLoopDefined(true);
                }else{
                    element = new LoopElement(keywordElement);
                }

            } else if (ThirtiethKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtiethKeywordElement(keywordElement);

            } else if (ThirtyFirstKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyFirstKeywordElement(keywordElement);

            } else if (ThirtySecondKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtySecondKeywordElement(keywordElement);

            } else if (ThirtyThirdKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyThirdKeywordElement(keywordElement);

            } else if (ThirtyFourthKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyFourthKeywordElement(keywordElement);

            } else if (ThirtyFifthKeywordElement.MATCHER.matches(keyword)) {
                element = new ThirtyFifthKeywordElement(keywordElement);
            } else if (KeywordRegistry.getKeywords().containsKey(keyword)) {
                element = new RegisteredKeywordElement(keywordElement);

            } else {
                // A known name whose keyword matches nothing and is not registered is a parse
                // error reported with the keyword text.
                throw new ScriptParseException("rsb:parse", "Could not recognize the keyword '" + keyword
                        + "'. Please verify the keyword name.", keywordElement);
            }
        } else {
            throw new ScriptParseException("rsb:parse", "Could not recognize the keyword '" + keywordElement.getName()
                    + "'. Please verify the keyword name.", keywordElement);
        }

        // Storing the element on the node is what makes a later call for the same node return null
        // at the guard above.
        keywordElement.element = element;

        // register this node with an enclosing multiple-tables element
        if ((keywordElement.getParent() != null) && (keywordElement.getParent().element instanceof MultipleTablesElement)) {
            ((MultipleTablesElement) keywordElement.getParent().element).addChild(keywordElement);
        }
        // On success the result is never null; null only comes from the already-built guard.
        return element;
    }
}
